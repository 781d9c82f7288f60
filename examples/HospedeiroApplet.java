/*
 * Runs the game applet outside a browser by acting as both its stub and its context. main builds
 * the host, and abrir takes the working directory as the code and document base, sets the stub,
 * places the applet in a frame, then calls init and start and asks for focus. Closing the window
 * calls stop, then destroy. The stub and context methods answer from the one shared base URL and
 * the single applet, and several context requests (documents, status, streams, parameters) do
 * nothing or return null or an empty result.
 */
import italo.comecome.JogoApplet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Exemplo que faz a parte do navegador: abre uma janela com o JogoApplet, cuja base de codigo e de
 * documento e o diretorio de trabalho, e chama init, start e, ao fechar, destroy.
 *
 * Da raiz do repositorio: java -cp target/comecome.jar examples/HospedeiroApplet.java
 */
@SuppressWarnings("removal")
public class HospedeiroApplet implements AppletStub, AppletContext {

    /**
     * Set in abrir before init runs, so the applet resolves its files through getCodeBase and
     * getDocumentBase against the working directory.
     */
    private URL base;

    private JogoApplet applet = new JogoApplet();

    public static void main(String[] args) throws Exception {
        new HospedeiroApplet().abrir();
    }

    private void abrir() throws Exception {
        // getCanonicalFile turns "." into an absolute directory, and File.toURI ends a directory's
        // URI with a slash, so relative paths resolved against this URL land inside that
        // directory.
        base = new File(".").getCanonicalFile().toURI().toURL();
        JFrame janela = new JFrame("ComeCome");
        // The stub has to be in place before init, because Applet.getCodeBase and getParameter are
        // answered through it.
        applet.setStub(this);
        // pack sizes the frame to this preferred size, which the applet tests read back as 720 by
        // 540.
        applet.setPreferredSize(new Dimension(720, 540));
        janela.add(applet);
        janela.pack();
        janela.setVisible(true);
        janela.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
            }
        });
        applet.init();
        applet.start();
        // Focus lets the applet's own key listeners receive the arrow and Enter presses.
        applet.requestFocus();
    }

    // AppletStub

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    /**
     * No parameters are defined, so every name gets null.
     */
    public String getParameter(String nome) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int largura, int altura) {
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        // Applet.newAudioClip loads a clip from a URL without needing a browser.
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String nome) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        // The game is the only applet here, so the enumeration has exactly one element.
        return Collections.enumeration(Collections.<Applet>singletonList(applet));
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String alvo) {
    }

    public void showStatus(String status) {
    }

    public void setStream(String chave, InputStream stream) {
    }

    public InputStream getStream(String chave) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.<String>emptyIterator();
    }
}
