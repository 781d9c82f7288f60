package italo.comecome.entrada;

import italo.comecome.gui.ContainerJogo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe que manipula as entradas pelo teclado
 * 
 * 
 */
class Teclado implements KeyListener
{

    /**
     * O container do jogos
     */
    private ContainerJogo container;

    /**
     * Listeners that receive every key event in the order they were added. Duplicates are called
     * once per registration.
     */
    private List<KeyListener> listeners;

    /**
     * O construtor da classe.
     * 
     * @param container O container do jogo
     */
    public Teclado(final ContainerJogo container)
    {
        this.listeners = new ArrayList<KeyListener>();
        this.container = container;
    }

    /**
     * Adiciona um listener ao teclado.
     * 
     * @param listener O listener para teclado.
     */
    public void addKeyListenerTeclado(final KeyListener listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Remove o listener do teclado.
     * 
     * @param listener O listener para teclado
     */
    public void removeKeyListenerTeclado(final KeyListener listener)
    {
        this.listeners.remove(listener);
    }

    /**
     * Adiciona um listener ao teclado.
     * 
     */
    public void addKeyListener()
    {
        // This registers Teclado with the container. Entrada.addEntradaListener also registers it,
        // so using both causes double dispatch.
        this.container.getContainer().addKeyListener(this);
    }

    /**
     * Remove o listener do teclado.
     * 
     */
    public void removeKeyListener()
    {
        this.container.getContainer().removeKeyListener(this);
    }

    /**
     * Captura o evento quando a tecla é pressionada.
     * 
     * @param event O evento da tecla pressionada
     * 
     */

    @Override
    public void keyPressed(final KeyEvent event)
    {
        // The loop reads size() on every pass, so a listener added during dispatch is called in
        // the same pass.
        for (int i = 0; i < this.listeners.size(); i++)
        {
            this.listeners.get(i).keyPressed(event);
        }

    }

    /**
     * Captura a tecla após ser apertada
     * 
     * @param event O evento da tecla pressionada
     * 
     */

    @Override
    public void keyReleased(final KeyEvent event)
    {
        for (int i = 0; i < this.listeners.size(); i++)
        {
            this.listeners.get(i).keyReleased(event);
        }

    }

    /**
     * Captura o evento das teclas que teclados
     * 
     * @param event O evento da tecla pressionada
     * 
     */

    @Override
    public void keyTyped(final KeyEvent event)
    {
        for (int i = 0; i < this.listeners.size(); i++)
        {
            this.listeners.get(i).keyTyped(event);
        }

    }

}
