package italo.comecome;

import static org.junit.Assert.fail;

import com.centralnexus.input.Joystick;
import com.centralnexus.input.JoystickListener;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.logica.Jogo;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Helpers of the tests: start the desktop game as the program does, then drive it with keys and
 * read it back.
 */
public class Partida {

	/** Status of the last System.exit of the game, which the security manager of capturarSaida refuses. */
	public static volatile Integer saida = null;

	/**
	 * On Java 18 and later, setSecurityManager throws unless the JVM runs with
	 * -Djava.security.manager=allow.
	 */
	public static void capturarSaida() {
		System.setSecurityManager(new SecurityManager() {
			// Every permission except exit is granted.
			public void checkPermission(Permission permissao) {
			}

			public void checkExit(int status) {
				String pilha = java.util.Arrays.toString(Thread.currentThread().getStackTrace());
				// An exit is refused only if its stack holds an italo.comecome frame other than
				// Partida's; the replace also hides PartidaTest's. The runner's own exit still
				// ends the JVM.
				if (pilha.contains("java.lang.System.exit") && pilha.replace("italo.comecome.Partida", "")
						.contains("italo.comecome.")) {
					saida = status;
					throw new SecurityException("System.exit(" + status + ")");
				}
			}
		});
	}

	/** Runs JogoFrame.main and returns its window, showing the menu. */
	public static JogoFrame iniciarJogoFrame() {
		// The newest frame is taken as the one main opened, so main must have created it before
		// returning.
		JogoFrame.main(new String[0]);
		Frame[] frames = Frame.getFrames();
		return (JogoFrame) frames[frames.length - 1];
	}

	/** The game behind the window, through the handlers on its keyboard. */
	public static Jogo jogo(Component janela) {
		// The first handler of either type gives the game.
		for (Object handler : (List<?>) campo(janela.getKeyListeners()[0], "listeners")) {
			if (handler instanceof HandlerEntradaMenuJogo || handler instanceof HandlerEntradaJanela) {
				return (Jogo) campo(handler, "jogo");
			}
		}
		throw new AssertionError("no handler holds the game");
	}

	/** Controller 1 of the game's input, which hands each joystick event to its listeners. */
	public static JoystickListener controlador1(Jogo jogo) {
		// This path runs through listeners[0].entrada.controladores[0]. Renaming any of those
		// fields fails only at run time.
		Object entrada = campo(((List<?>) campo(jogo, "listeners")).get(0), "entrada");
		return (JoystickListener) ((Object[]) campo(entrada, "controladores"))[0];
	}

	/** A joystick whose axes and buttons read these values. */
	public static Joystick joystick(final float x, final float y, final int botoes) {
		return new Joystick() {
			public float getX() {
				return x;
			}

			public float getY() {
				return y;
			}

			public int getButtons() {
				return botoes;
			}
		};
	}

	public static Object campo(Object objeto, String nome) {
		// getDeclaredField sees a class's own fields only, hence the walk upwards. A subclass
		// field hides a parent field of the same name.
		for (Class<?> c = objeto.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nome);
				f.setAccessible(true);
				return f.get(objeto);
			} catch (NoSuchFieldException e) {
				// procura na superclasse
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + nome);
	}

	/** Presses and releases a key, as the window's key listeners receive it. */
	public static void tecla(Component janela, int codigo) {
		pressionar(janela, codigo);
		soltar(janela, codigo);
	}

	public static void pressionar(Component janela, int codigo) {
		// Events go straight to the listeners on the calling thread, not through the AWT queue.
		// Handlers have therefore finished before the next assert. Modifiers are 0, so ALT is
		// known only from its own press.
		KeyEvent e = new KeyEvent(janela, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : janela.getKeyListeners()) {
			l.keyPressed(e);
		}
	}

	public static void soltar(Component janela, int codigo) {
		KeyEvent e = new KeyEvent(janela, KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : janela.getKeyListeners()) {
			l.keyReleased(e);
		}
	}

	public static void esperar(String oQue, long milissegundos, BooleanSupplier condicao) {
		esperar(() -> oQue, milissegundos, condicao);
	}

	/** Waits as above, telling on a timeout what oQue gives then. */
	public static void esperar(Supplier<String> oQue, long milissegundos, BooleanSupplier condicao) {
		// The condition is polled every 10 ms, and a wait may overrun by one poll plus the time
		// the condition takes.
		long fim = System.currentTimeMillis() + milissegundos;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > fim) {
				fail("waited " + milissegundos + " ms for " + oQue.get());
			}
			dormir(10);
		}
	}

	public static void dormir(long milissegundos) {
		try {
			Thread.sleep(milissegundos);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** What the panel shows now, painted into an image the size of the window. */
	public static BufferedImage tela(ContainerJogo container) {
		BufferedImage imagem = new BufferedImage(container.getContainer().getWidth(),
				container.getContainer().getHeight(), BufferedImage.TYPE_INT_RGB);
		// The current drawing is painted again into a fresh image rather than read off the screen,
		// so it works whether or not the window is visible.
		container.getPainelPersonalizado().getDesenho().desenhar(imagem.getGraphics());
		return imagem;
	}

	/** The colour at (x, y) of what the panel shows, as 0xRRGGBB. */
	public static int cor(ContainerJogo container, int x, int y) {
		// The mask drops the alpha byte, so an opaque 0xFFC00000 reads as 0xC00000.
		return tela(container).getRGB(x, y) & 0xFFFFFF;
	}

	/** The path of the menu picture shown, or null when no menu is shown. */
	public static String menu(ContainerJogo container) {
		Object desenho = container.getPainelPersonalizado().getDesenho();
		return desenho instanceof italo.comecome.gui.desenho.DesenhoMenu
				? ((italo.comecome.gui.desenho.DesenhoMenu) desenho).getCaminho() : null;
	}
}
