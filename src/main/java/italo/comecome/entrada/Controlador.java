package italo.comecome.entrada;

import com.centralnexus.input.Joystick;
import com.centralnexus.input.JoystickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe para gerenciar um {@link Joystick Joystick}.
 * 
 * 
 */
class Controlador implements JoystickListener
{

    /**
     * The joystick this controller subscribes to in addJoystickListener. It may be null when
     * Entrada.criarJoystick found no device, and then addJoystickListener and
     * removeJoystickListener would throw.
     */
    private Joystick joystick;

    /**
     * Listeners that receive every event this controller gets, in the order they were added.
     * Duplicates are kept, so a listener added twice is called twice.
     */
    private List<JoystickListener> listeners;

    /**
     * 
     * @param joystick Controlador
     */
    @SuppressWarnings("hiding")
    public Controlador(final Joystick joystick)
    {
        this.listeners = new ArrayList<JoystickListener>();

        this.joystick = joystick;
    }

    /**
     * Adiciona o listener ao {@link Joystick Joystick}.
     * 
     * @param listener JoystickListener
     * 
     */
    public void addJoystickListenerControlador(final JoystickListener listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Remove o listener do {@link Joystick Joystick}.
     * 
     * @param listener JoystickListener
     * 
     */
    public void removeJoystickListenerControlador(final JoystickListener listener)
    {
        this.listeners.remove(listener);
    }

    @Override
    public void joystickAxisChanged(final Joystick j)
    {
        // The loop reads size() on every pass. A listener added during dispatch is therefore
        // called in the same pass, and one removed during dispatch can make the next listener be
        // skipped.
        for (int i = 0; i < this.listeners.size(); i++)
        {
            this.listeners.get(i).joystickAxisChanged(j);
        }

    }

    @Override
    public void joystickButtonChanged(final Joystick j)
    {
        for (int i = 0; i < this.listeners.size(); i++)
        {
            this.listeners.get(i).joystickButtonChanged(j);
        }

    }

    /**
     * Adiciona um listener ao {@link Joystick Joystick}.
     * 
     */
    public void addJoystickListener()
    {
        // Only events from this joystick reach the listeners, and only after this is called.
        this.joystick.addJoystickListener(this);
    }

    /**
     * Remove o listener do {@link Joystick Joystick}.
     * 
     */
    public void removeJoystickListener()
    {
        this.joystick.removeJoystickListener(this);
    }

}
