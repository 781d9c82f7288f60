package italo.comecome.gui.desenho;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.PainelPersonalizado;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Draws a menu image over the background. The image is half the container width and a quarter of
 * its height, and it is centred.
 */
public class DesenhoMenu implements Desenho
{
    /**
     * Fator de largura do frame para a imagem
     */
    private static final double FATOR_LARGURA = 0.5;

    /**
     * Fator de altura do frame para a imagem
     */
    private static final double FATOR_ALTURA = 0.25;

    /**
     * O caminho da figura.
     */
    private String caminho;

    /**
     * O container do jogo.
     */
    private ContainerJogo container;

    /**
     * O painel personalizado dessa classe.
     */
    private PainelPersonalizado painelPersonalizado;

    /**
     * Um pincel menu.
     * 
     * @param container O container do jogo.
     */
    public DesenhoMenu(ContainerJogo container)
    {
        this.container = container;

        this.painelPersonalizado = container.getPainelPersonalizado();
    }

    /**
     * Desenha o menu de acordo com o caminho.
     * 
     * @param filename O caminho do arquivo..
     */
    public void desenhar(String filename)
    {
        // The path is set before requesting the repaint because desenhar(Graphics) reads it.
        this.setCaminho(filename);

        this.painelPersonalizado.desenhar(this);

    }

    @Override
    public void desenhar(Graphics g)
    {

        // The background is drawn first so the menu image appears on top of it.
        this.container.getFundo().desenhar(g);

        Insets margem = this.container.getContainer().getInsets();

        Dimension dimensao = this.container.getContainer().getSize();

        int largura = (int) (dimensao.width * FATOR_LARGURA);

        int altura = (int) (dimensao.height * FATOR_ALTURA);

        // With an 800x600 container the image is 400x150 and sits at the left and top insets plus
        // (200, 225).
        int posX = margem.left + (dimensao.width - largura) / 2;

        int posY = margem.top + (dimensao.height - altura) / 2;

        g.drawImage(this.container.getFigura().getImage(this.caminho), posX, posY, largura, altura, this.painelPersonalizado);

    }

    /**
     * Retorna o caminho do menu.
     * 
     * @return O caminho do menu.
     */
    public String getCaminho()
    {
        return this.caminho;
    }

    /**
     * Define um caminho para o menu.
     * 
     * @param caminho O caminho do menu.
     */
    public void setCaminho(String caminho)
    {
        this.caminho = caminho;
    }

}
