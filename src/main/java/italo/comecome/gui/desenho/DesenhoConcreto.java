package italo.comecome.gui.desenho;

import italo.comecome.gui.ContainerJogo;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Essa classe desenha uma figura centralizada em um frame
 * 
 * 
 */
public class DesenhoConcreto implements Desenho
{
    /**
     * Total horizontal margin in pixels, split evenly between left and right.
     */
    private static final int FATOR_LARGURA = 40;

    private static final int FATOR_ALTURA = 30;

    private String caminho;

    private ContainerJogo container;

    public DesenhoConcreto(ContainerJogo container, String caminho)
    {
        this.caminho = caminho;

        this.container = container;
    }

    @Override
    public void desenhar(Graphics g)
    {
        // Pega um proxy para o objeto Image.
        Image imgObj = this.container.getImage(this.caminho);

        if (imgObj != null)
        {
            // Waits until the image is fully loaded before drawing it, so the first paint never
            // shows a partial image. This blocks the painting thread.
            MediaTracker mediaTracker = new MediaTracker(this.container.getPainelPersonalizado());
            mediaTracker.addImage(imgObj, 0);
            // Faz a espera pelo término do carregamento da imagem.
            try
            {
                // An interruption is ignored, and the image is drawn in whatever state it is in.
                mediaTracker.waitForID(0);
            }
            catch (InterruptedException ie)
            {

            }
            // Exibe a imagem no painel personalizado.
            g.drawImage(imgObj, this.container.getContainer().getInsets().left + FATOR_LARGURA / 2, this.container.getContainer().getInsets().top
                    + FATOR_ALTURA / 2, this.container.getContainer().getSize().width - FATOR_LARGURA, this.container.getContainer().getSize().height
                    - FATOR_ALTURA, this.container.getPainelPersonalizado());
        }

    }

}
