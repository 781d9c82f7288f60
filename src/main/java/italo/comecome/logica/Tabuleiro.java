/*
 * Fits a 4:3 board of whole cells inside a drawing area and centres it. The constructor stores the
 * area and grid sizes, derives a starting height and calls ajustarResolucao, which tries each
 * allowed mini-cell factor in turn. For each factor, ajustarDimensao resets the board to the
 * starting size, then the board shrinks 4 by 3 pixels per step until it splits into whole cells
 * whose sides divide by the factor. The first fit fixes position, cell and mini-cell sizes; if
 * none fits, the constructor throws TabuleiroException. Setters only overwrite fields and never
 * refit.
 */
package italo.comecome.logica;

public class Tabuleiro {

    /**
     * Left in fatorMiniCelula when no factor fits.
     */
    public static final int FATOR_ERRO = -1;
    /**
     * Each shrink takes 4 from the width and 3 from the height, keeping the 4:3 ratio.
     */
    public static final int FATOR_HORIZONTAL = 4;
    public static final int FATOR_VERTICAL = 3;

    // x e y do Tabuleiro
    private int x1 = 0;
    private int y1 = 0;

    private int larguraCompleta;
    private int alturaCompleta;

    // dimensões do Tabuleiro
    private int larguraTabuleiro = 0;
    private int alturaTabuleiro = 0;
    /**
     * Every factor attempt restarts from this height.
     */
    private int alturaTabuleiroInicial = 0;

    // dimensões das celulas
    private int larguraCelula = 0;
    private int alturaCelula = 0;

    // dimensões das mini celulas
    private int larguraMiniCelula = 0;
    private int alturaMiniCelula = 0;

    // números de celulas na horizontal e na vertical
    private int nCelulasHorizontal = 12;
    private int nCelulasVertical = 9;

    // fator pelo qual a celula é dividida para gerar a altura e a largura da mini celula
    private int fatorMiniCelula = FATOR_ERRO;
    // lista de fatores permitidos
    private int[] fatoresMiniCelula;

    public Tabuleiro(int larguraCompleta, int alturaCompleta, int fatorDimensaoInicial, int nCelulasHorizontal, int nCelulasVertical, int[] fatoresMiniCelula) throws TabuleiroException {
        super();
        this.larguraCompleta = larguraCompleta;
        this.alturaCompleta = alturaCompleta;
        // The fatorDimensaoInicial argument is a margin in steps of FATOR_VERTICAL, taken off the
        // full height. For example, full height 600 and margin 20 give 600 - 60 = 540.
        this.alturaTabuleiroInicial = this.alturaCompleta - (fatorDimensaoInicial * FATOR_VERTICAL);
        this.nCelulasHorizontal = nCelulasHorizontal;
        this.nCelulasVertical = nCelulasVertical;
        this.fatoresMiniCelula = fatoresMiniCelula;

        ajustarResolucao();
    }

    /**
     * Rounds down to a multiple of 3 so the width comes out exact: starting height 541 gives 540
     * and width 720.
     */
    public void ajustarDimensao() {
        this.alturaTabuleiro = (this.alturaTabuleiroInicial / FATOR_VERTICAL) * FATOR_VERTICAL;
        this.larguraTabuleiro = ((this.alturaTabuleiro * FATOR_HORIZONTAL) / FATOR_VERTICAL);
    }

    /**
     * For width 720, height 540, a 12 by 9 grid and factor 3, the first try fits with 60 by 60
     * cells and 20 by 20 mini cells. A failed factor ends when width and height reach zero
     * together, and the exception holds the board as the last attempt left it.
     */
    private void ajustarResolucao() throws TabuleiroException {
        boolean achouAjusteLargura = false;

        for (int fator = 0; !achouAjusteLargura && fator < fatoresMiniCelula.length; fator++) {
            // reinicia o tabuleiro com o tamanho inicial
            ajustarDimensao();

            int fatorMiniCelula = fatoresMiniCelula[fator];

            // ajusta largura e altura do tabuleiro
            while (!achouAjusteLargura && this.larguraTabuleiro > 0 && this.alturaTabuleiro > 0) {
                if (ajusteOk()) {
                    // ajusta celula e minicelula
                    achouAjusteLargura = ajustarValores(fatorMiniCelula);
                }
                // Shrinks only on failure, so a fit keeps the sizes ajustarValores used.
                if (!achouAjusteLargura) {
                    // reduz largura e altura do tabuleiro para proxima tentativa
                    this.larguraTabuleiro = this.larguraTabuleiro - FATOR_HORIZONTAL;
                    this.alturaTabuleiro = this.alturaTabuleiro - FATOR_VERTICAL;
                }
            }
        }

        if (!achouAjusteLargura) {
            throw new TabuleiroException(this);
        }
    }

    /**
     * Position and cell sizes are written before the factor check and stay from this attempt if it
     * fails; only a passing factor sets fatorMiniCelula and the mini cells. An 800 by 600 area and
     * a 720 by 540 board give x1 40 and y1 30.
     */
    private boolean ajustarValores(int fatorMiniCelula) {
        // ajusta posicao do tabuleiro
        this.x1 = (this.larguraCompleta - this.larguraTabuleiro) / 2;
        this.y1 = (this.alturaCompleta - this.alturaTabuleiro) / 2;
        // ajusta dimensao da celula
        this.larguraCelula = (this.larguraTabuleiro / this.nCelulasHorizontal);
        this.alturaCelula = (this.alturaTabuleiro / this.nCelulasVertical);

        if (ajusteFatorMiniCelulaOk(fatorMiniCelula)) {
            // ajusta dimensao da mini celula
            this.fatorMiniCelula = fatorMiniCelula;
            this.larguraMiniCelula = (this.larguraCelula / fatorMiniCelula);
            this.alturaMiniCelula = (this.alturaCelula / fatorMiniCelula);
            return true;
        }

        return false;
    }

    /**
     * True when both sides split into whole cells with no leftover pixels.
     */
    private boolean ajusteOk() {
        return (this.larguraTabuleiro % this.nCelulasHorizontal == 0 && this.alturaTabuleiro % this.nCelulasVertical == 0);
    }

    /**
     * A zero factor throws ArithmeticException.
     */
    private boolean ajusteFatorMiniCelulaOk(int fator) {
        return (this.larguraCelula % fator == 0 && this.alturaCelula % fator == 0);
    }

    public int getX1() {
        return x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public int getY1() {
        return y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public int getLarguraCompleta() {
        return larguraCompleta;
    }

    public void setLarguraCompleta(int larguraCompleta) {
        this.larguraCompleta = larguraCompleta;
    }

    public int getAlturaCompleta() {
        return alturaCompleta;
    }

    public void setAlturaCompleta(int alturaCompleta) {
        this.alturaCompleta = alturaCompleta;
    }

    public int getLarguraTabuleiro() {
        return larguraTabuleiro;
    }

    public void setLarguraTabuleiro(int larguraTabuleiro) {
        this.larguraTabuleiro = larguraTabuleiro;
    }

    public int getAlturaTabuleiro() {
        return alturaTabuleiro;
    }

    public void setAlturaTabuleiro(int alturaTabuleiro) {
        this.alturaTabuleiro = alturaTabuleiro;
    }

    public int getLarguraCelula() {
        return larguraCelula;
    }

    public void setLarguraCelula(int larguraCelula) {
        this.larguraCelula = larguraCelula;
    }

    public int getAlturaCelula() {
        return alturaCelula;
    }

    public void setAlturaCelula(int alturaCelula) {
        this.alturaCelula = alturaCelula;
    }

    public int getLarguraMiniCelula() {
        return larguraMiniCelula;
    }

    public void setLarguraMiniCelula(int larguraMiniCelula) {
        this.larguraMiniCelula = larguraMiniCelula;
    }

    public int getAlturaMiniCelula() {
        return alturaMiniCelula;
    }

    public void setAlturaMiniCelula(int alturaMiniCelula) {
        this.alturaMiniCelula = alturaMiniCelula;
    }

    public int getNCelulasHorizontal() {
        return nCelulasHorizontal;
    }

    public void setNCelulasHorizontal(int celulasHorizontal) {
        nCelulasHorizontal = celulasHorizontal;
    }

    public int getNCelulasVertical() {
        return nCelulasVertical;
    }

    public void setNCelulasVertical(int celulasVertical) {
        nCelulasVertical = celulasVertical;
    }

    public int getFatorMiniCelula() {
        return fatorMiniCelula;
    }

    public void setFatorMiniCelula(int fatorMiniCelula) {
        this.fatorMiniCelula = fatorMiniCelula;
    }

    public int[] getFatoresMiniCelula() {
        return fatoresMiniCelula;
    }

    public void setFatoresMiniCelula(int[] fatoresMiniCelula) {
        this.fatoresMiniCelula = fatoresMiniCelula;
    }

}
