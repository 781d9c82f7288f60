package italo.comecome.gui.desenho;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.PainelPersonalizado;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Essa classe desenha a barra de progresso do carregamento das figuras.
 * 
 * 
 */
public class DesenhoCarregamento implements Desenho, CarregamentoIT
{

    /**
     * Para compatibilidade entre versões.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fator de comprimento para a barra de progresso.
     */
    private static final double FATOR_LARGURA = 0.75;

    /**
     * Fator de altura pra a barra de progresso.
     */
    private static final double FATOR_ALTURA = 0.05;

    /**
     * A cor da barra de progresso.
     */
    private static final Color COR_BARRA_PROGRESSO = Color.WHITE;

    /**
     * A cor da porcentagem carregada.
     */
    private static final Color COR_PORCENTAGEM = Color.GREEN;

    /**
     * O container do jogo.
     */
    private ContainerJogo container;

    /**
     * O painel personalizado dessa classe.
     */
    private PainelPersonalizado painelPersonalizado;

    /**
     * Em quantos por cento está a taxa de carregamento.
     */
    private int porcentagem;

    /**
     * O número de arquivos de figura total.
     */
    private int nArquivosMidia;

    /**
     * O número de arquivos já carregados.
     */
    private int nArquivosCarregados;

    /**
     * A largura do frame.
     */
    private int largura;

    /**
     * A altura do frame.
     */
    private int altura;

    /**
     * A coordenada x do frame.
     */
    private int x;

    /**
     * A coordenada y do frame.
     */
    private int y;

    /**
     * A largura da barra de progresso.
     */
    private int larguraBP;

    /**
     * A altura da barra de progresso.
     */
    private int alturaBP;

    /**
     * A coordenada x da barra de progresso.
     */
    private int xBP;

    /**
     * A coordenada y da barra de progresso.
     */
    private int yBP;

    /**
     * Um novo desemho de carregamento.
     * 
     * @param container O container do jogo.
     */
    public DesenhoCarregamento(ContainerJogo container)
    {
        this.container = container;

        this.painelPersonalizado = container.getPainelPersonalizado();

        inicializar();

    }

    /**
     * Inicializa os atributos.
     */
    public void inicializar()
    {
        Dimension d = this.container.getContainer().getSize();

        int fImagem = this.container.getFigura().getCaminhos().length;

        int fSom = this.container.getSom().getCaminhos().length;

        this.altura = d.height;

        // The frame is fixed at a 4:3 ratio from the height and then centred. For example, a
        // height of 480 gives a width of 640.
        this.largura = 4 * this.altura / 3;

        this.x = (d.width - this.largura) / 2;

        this.y = (d.height - this.altura) / 2;

        // The width is rounded down to a multiple of 100 so that larguraBP / 100 in desenhar is
        // exact. For example, 640 * 0.75 = 480, which becomes 400.
        this.larguraBP = (int) ((this.largura * FATOR_LARGURA) / 100) * 100;

        // For example, a height of 480 gives a bar 24 pixels tall.
        this.alturaBP = (int) (this.altura * FATOR_ALTURA);

        this.xBP = this.x + ((this.largura - this.larguraBP) / 2);

        this.yBP = this.y + ((this.altura - this.alturaBP) / 2);

        // This is the total used as the divisor in carregado, so at least one image or sound path
        // must exist.
        this.nArquivosMidia = fSom + fImagem;

        this.nArquivosCarregados = 0;

    }

    /**
     * Inicializa o carregamento
     */
    public void carregar()
    {
        // Images load before sounds. The same starting count is passed to both, so the loaders
        // decide how the running total carries over.
        this.container.carregarImagens(this, this.nArquivosMidia, this.nArquivosCarregados);

        this.container.carregarSons(this, this.nArquivosMidia, this.nArquivosCarregados);

    }

    /**
     * Desenha a porcentagem de arquivos carregados.
     * 
     * @param nArquivos O número de arquivos já carregados.
     */
    @Override
    public void carregado(int nArquivos)
    {

        this.nArquivosCarregados = nArquivos;

        // Integer percentage of files loaded. For example, 7 of 20 gives 35.
        this.porcentagem = this.nArquivosCarregados * 100 / this.nArquivosMidia;

        this.painelPersonalizado.desenhar(this);
    }

    /**
     * Desenha a barra de progresso
     */
    public void desenhar(Graphics g)
    {
        this.container.getFundo().desenhar(g);

        int larguraAtualBP = 0;

        // With larguraBP of 400, 35% fills 35 * 4 = 140 pixels, and 100% fills exactly 400.
        larguraAtualBP = this.porcentagem * (this.larguraBP / 100);

        /*
         * Desenha a barra de progresso.
         */
        g.setColor(COR_BARRA_PROGRESSO);
        g.drawRect(this.xBP, this.yBP, this.larguraBP, this.alturaBP);
        g.fillRect(this.xBP, this.yBP, larguraAtualBP, this.alturaBP);
        g.setColor(COR_PORCENTAGEM);
        // The text starts near the middle of the bar, at 48% of its width, and its baseline sits
        // at three quarters of the bar height.
        g.drawString(String.valueOf(this.porcentagem)+"%", (int) (this.xBP+this.larguraBP*0.48), (int) (this.yBP + this.alturaBP * 0.75));

    }

}
