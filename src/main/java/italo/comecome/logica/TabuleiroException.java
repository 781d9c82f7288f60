package italo.comecome.logica;

/**
 * Thrown when no board size and factor fit. It carries the board so the message can show the full
 * area and the last sizes tried.
 */
public class TabuleiroException extends Exception {

    private static final long serialVersionUID = 1L;

    private Tabuleiro tabuleiro;

    public TabuleiroException(Tabuleiro tabuleiro) {
        super();
        this.tabuleiro = tabuleiro;
    }

    @Override
    public String toString() {
        // Reads the board when it is called, so the message reflects the board's values at that
        // moment.
        return new StringBuilder().append("\t(").append(tabuleiro.getLarguraCompleta()).append(" x ").append(tabuleiro.getAlturaCompleta()).append(")\n").append("\nLargura ............: ").append(tabuleiro.getLarguraTabuleiro()).append("\nAltura .............: ").append(tabuleiro.getAlturaTabuleiro()).append("\nLargura Celula .....: ").append(tabuleiro.getLarguraCelula()).append("\nAltura Celula ......: ").append(tabuleiro.getAlturaCelula()).append("\nLargura MiniCelula .: ").append(tabuleiro.getLarguraMiniCelula()).append("\nAltura MiniCelula ..: ").append(tabuleiro.getAlturaMiniCelula()).toString();
    }

}
