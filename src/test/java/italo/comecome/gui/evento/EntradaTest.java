/*
 * Feeds synthetic key events and joystick readings to anonymous EntradaJogo and EntradaJanela
 * subclasses. Each callback appends one word to acoes, and the collected words are then compared.
 * acoes() returns what was collected and clears it, so each assertion sees only the actions since
 * the previous one.
 */
package italo.comecome.gui.evento;

import static italo.comecome.Partida.joystick;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

/**
 * How keys and joystick events become the handlers' actions.
 */
public class EntradaTest {

	private StringBuilder acoes = new StringBuilder();

	private void pressionar(KeyListener l, int... codigos) {
		for (int codigo : codigos) {
			// Each event gets a new Canvas as its source; only the key code changes between
			// events.
			l.keyPressed(new KeyEvent(new Canvas(), KEY_PRESSED, 0, 0, codigo, CHAR_UNDEFINED));
		}
	}

	private void soltar(KeyListener l, int codigo) {
		l.keyReleased(new KeyEvent(new Canvas(), KEY_RELEASED, 0, 0, codigo, CHAR_UNDEFINED));
	}

	private String acoes() {
		String s = acoes.toString().trim();
		acoes.setLength(0);
		return s;
	}

	@Test
	public void entradaJogoSetasEnterParaContinuaEJoystick() {
		EntradaJogo entrada = new EntradaJogo() {
			public void prafrentePressionado() {
				acoes.append("frente ");
			}

			public void pratrazPressionado() {
				acoes.append("traz ");
			}

			public void prabaixoPressionado() {
				acoes.append("baixo ");
			}

			public void pracimaPressionado() {
				acoes.append("cima ");
			}

			public void pararcontinuarPressionado(int pararContinuar) {
				acoes.append(pararContinuar == PARAR ? "parar " : "continuar ");
			}
		};
		// Left maps to traz and right to frente, and the first Enter pauses.
		pressionar(entrada, VK_LEFT, VK_RIGHT, VK_DOWN, VK_UP, VK_ENTER);
		assertEquals("traz frente baixo cima parar", acoes());
		// While Alt is held, Enter gives no pause action, but arrows still work. Once Alt is
		// released, Enter resumes, so the pause state toggles across presses.
		pressionar(entrada, VK_ALT, VK_ENTER, VK_UP);
		assertEquals("cima", acoes());
		soltar(entrada, VK_ALT);
		pressionar(entrada, VK_ENTER);
		assertEquals("continuar", acoes());

		// Of these four readings, (-1, 1) gives traz, (0.5, 1) baixo and (0, -1) cima, while (0.9,
		// 0) gives nothing.
		entrada.joystickAxisChanged(joystick(-1f, 1f, 0));
		entrada.joystickAxisChanged(joystick(0.5f, 1f, 0));
		entrada.joystickAxisChanged(joystick(0f, -1f, 0));
		entrada.joystickAxisChanged(joystick(0.9f, 0f, 0));
		assertEquals("traz baixo cima", acoes());
		// The two button masks together add a single parar, and Enter then gives continuar, so the
		// buttons and Enter share one pause toggle.
		entrada.joystickButtonChanged(joystick(0f, 0f, 256 | 1));
		entrada.joystickButtonChanged(joystick(0f, 0f, 256));
		pressionar(entrada, VK_ENTER);
		assertEquals("parar continuar", acoes());
	}

	@Test
	public void entradaJanelaEscEAltEnter() {
		EntradaJanela entrada = new EntradaJanela() {
			public void escPressionado() {
				acoes.append("esc ");
			}

			public void altEnterPressionado() {
				acoes.append("altEnter ");
			}
		};
		// Enter alone does nothing, after Alt it is reported as altEnter, and once Alt is released
		// Enter is silent again.
		pressionar(entrada, VK_ENTER, VK_ALT, VK_ENTER, VK_ESCAPE);
		soltar(entrada, VK_ALT);
		pressionar(entrada, VK_ENTER);
		assertEquals("altEnter esc", acoes());
	}
}
