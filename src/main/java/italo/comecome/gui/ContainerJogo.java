/*
 * Declares what the input and drawing classes need from the game host: the AWT container for key
 * listeners, size and insets, the panel they repaint, images, sounds and background, and media
 * loading that reports progress.
 */
package italo.comecome.gui;

import italo.comecome.audio.Audio;
import italo.comecome.gui.desenho.CarregamentoIT;
import italo.comecome.gui.desenho.Desenho;
import italo.comecome.gui.figura.Figura;

import java.awt.Container;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public interface ContainerJogo
{
    public void finalizar();
    
    /**
     * The loading screen passes itself with the total and loaded file counts; its carregado then
     * recomputes the percentage and repaints.
     */
    public void carregarImagens(final CarregamentoIT carregamento, final int numeroArquivos, final int nArquivosCarregados);

    public void carregarSons(final CarregamentoIT carregamento, final int numeroArquivos, final int nArquivosCarregados);

    public URL getURL(String filename);

    public InputStream getInputStream(String filename) throws IOException;

    public String getCaminho(String filename);

    public void playAudioClip(String filename);

    public Image getImage(String filename);

    public void desenhar(String caminhoFundo);
    
    public Container getContainer();

    public Figura getFigura();

    public Audio getSom();

    public PainelPersonalizado getPainelPersonalizado();

    public Desenho getFundo();
}
