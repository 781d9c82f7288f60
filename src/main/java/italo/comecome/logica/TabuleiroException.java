/*
 * Thrown when Tabuleiro finds no board size and mini-cell factor that fit; it keeps that
 * Tabuleiro, and toString prints its full area, board, cell and mini-cell sizes as they stood when
 * the search gave up.
 */
package italo.comecome.logica;

public class TabuleiroException extends Exception {

    private static final long serialVersionUID = 1L;

    private Tabuleiro tabuleiro;

    public TabuleiroException(Tabuleiro tabuleiro) {
        super();
        this.tabuleiro = tabuleiro;
    }

    @Override
    public String toString() {
        return "\t(" + tabuleiro.getLarguraCompleta() + " x " + tabuleiro.getAlturaCompleta() + ")\n" + "\nLargura ............: " + tabuleiro.getLarguraTabuleiro() + "\nAltura .............: " + tabuleiro.getAlturaTabuleiro() + "\nLargura Celula .....: " + tabuleiro.getLarguraCelula() + "\nAltura Celula ......: " + tabuleiro.getAlturaCelula() + "\nLargura MiniCelula .: " + tabuleiro.getLarguraMiniCelula() + "\nAltura MiniCelula ..: " + tabuleiro.getAlturaMiniCelula();
    }

}
