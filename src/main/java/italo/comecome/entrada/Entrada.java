package italo.comecome.entrada;

import com.centralnexus.input.Joystick;
import com.centralnexus.input.JoystickListener;

import italo.comecome.gui.ContainerJogo;

import java.awt.event.KeyListener;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Classe que gerencia as entradas do usuário.
 * 
 * 
 */
public class Entrada
{

    /**
     * Número máximo de joysticks.
     */
    public static final int MAX_NUMERO_JOYSTICKS = 2;

    /**
     * O teclado.
     */
    private Teclado teclado;

    /**
     * Slot i wraps joysticks[i]. It stays null until criarJoystick1 or criarJoystick2 is called.
     */
    private Controlador[] controladores;

    /**
     * A slot is null when no joystick was created or when criarJoystick failed.
     */
    private Joystick[] joysticks;

    /**
     * O container do jogo.
     */
    private ContainerJogo container;

    /**
     * Uma nova entrada.
     * 
     * @param container O container do jogo
     */
    public Entrada(final ContainerJogo container)
    {
        // Both arrays hold exactly MAX_NUMERO_JOYSTICKS slots. The explicit nulls make the
        // not-yet-created state plain.
        this.controladores = new Controlador[MAX_NUMERO_JOYSTICKS];
        this.controladores[0] = null;
        this.controladores[1] = null;
        this.joysticks = new Joystick[MAX_NUMERO_JOYSTICKS];
        this.joysticks[0] = null;
        this.joysticks[1] = null;
        this.container = container;
        // The keyboard is created at once, so the keyboard methods never need a null check, unlike
        // the joystick ones.
        this.teclado = new Teclado(container);

    }

    /**
     * Cria o primeiro {@link Joystick Joystick}
     * 
     */
    public void criarJoystick1()
    {
        joysticks[0] = criarJoystick(0);
        // The controller is created even when criarJoystick returned null. addEntradaListener
        // copes with this by skipping null joysticks.
        controladores[0] = new Controlador(joysticks[0]);
    }

    /**
     * Cria o segundo {@link Joystick Joystick}
     * 
     */
    public void criarJoystick2()
    {
        joysticks[1] = criarJoystick(1);
        controladores[1] = new Controlador(joysticks[1]);
    }

    public void removeJoystick1()
    {
        // The controller leaves the joystick first, as removeEntradaListener would, since it
        // skips a null joystick.
        if (this.joysticks[0] != null)
        {
            this.joysticks[0].removeJoystickListener(this.controladores[0]);
        }
        this.joysticks[0] = null;
    }

    public void removeJoystick2()
    {
        if (this.joysticks[1] != null)
        {
            this.joysticks[1].removeJoystickListener(this.controladores[1]);
        }
        this.joysticks[1] = null;
    }

    /**
     * Adiciona o listener ao teclado.
     * 
     * @param listener O listener para teclado
     */
    public void addTecladoListener(final KeyListener listener)
    {
        this.teclado.addKeyListenerTeclado(listener);
    }

    public void addControlador1Listener(final JoystickListener listener)
    {
        // Listeners given before criarJoystick1 are dropped without notice, so the joystick must
        // be created first.
        if (this.controladores[0] != null)
        {
            this.controladores[0].addJoystickListenerControlador(listener);
        }
    }

    public void addControlador2Listener(final JoystickListener listener)
    {
        if (this.controladores[1] != null)
        {
            this.controladores[1].addJoystickListenerControlador(listener);
        }
    }

    /**
     * Remove o listener do teclado
     * 
     * @param listener O listener do teclado
     * 
     */
    public void removeTecladoListener(final KeyListener listener)
    {

        this.teclado.removeKeyListenerTeclado(listener);

    }

    public void removeControlador1Listener(final JoystickListener listener)
    {
        if (this.controladores[0] != null)
        {
            this.controladores[0].removeJoystickListenerControlador(listener);
        }
    }

    public void removeControlador2Listener(final JoystickListener listener)
    {
        if (this.controladores[1] != null)
        {
            this.controladores[1].removeJoystickListenerControlador(listener);
        }
    }

    /**
     * Adiciona o {@link KeyListener Listener} e os {@link JoystickListener Listeners}.
     * 
     */
    public void addEntradaListener()
    {
        // The keyboard is attached directly to the container. Calling this twice registers it
        // twice, and each key event is then dispatched twice.
        this.container.getContainer().addKeyListener(this.teclado);

        for (int i = 0; i < joysticks.length; i++)
        {
            // Both checks are needed because a slot can hold a controller while its joystick is
            // null.
            if (this.joysticks[i] != null)
            {
                if (this.controladores[i] != null)
                {
                    this.joysticks[i].addJoystickListener(this.controladores[i]);
                }
            }
        }
    }

    /**
     * Remove o {@link KeyListener Listener} e os {@link JoystickListener Listeners}.
     * 
     */
    public void removeEntradaListener()
    {
        this.container.getContainer().removeKeyListener(this.teclado);

        // This mirrors addEntradaListener, so exactly the registrations made there are undone.
        for (int i = 0; i < joysticks.length; i++)
        {
            if (this.joysticks[i] != null)
            {
                if (this.controladores[i] != null)
                {
                    this.joysticks[i].removeJoystickListener(this.controladores[i]);
                }
            }
        }
    }

    /**
     * Cria e retorna um {@link Joystick Joystick}.
     * 
     * @param number O número do {@link Joystick Joystick}
     * @return O joystick
     */
    public static Joystick criarJoystick(final int number)
    {
        Joystick joystick = null;

        try
        {
            // This returns null when no device is found; callers must handle a null joystick.
            joystick = Joystick.createInstance(number);
        }
        catch (UnsatisfiedLinkError e)
        {

            // A missing native input library shows a message instead of crashing, and the method
            // then returns null.
            JOptionPane.showMessageDialog(null, "Joystick não encontrado !!!", "Joystick", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (RuntimeException re)
        {
            JOptionPane.showMessageDialog(null, "Joystick não encontrado !!!", "Joystick", JOptionPane.INFORMATION_MESSAGE);

        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();

            // An IOException ends the whole program with status 1 rather than returning null.
            System.exit(1);
        }

        return joystick;
    }

}
