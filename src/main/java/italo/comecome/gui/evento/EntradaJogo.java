package italo.comecome.gui.evento;

import com.centralnexus.input.Joystick;
import com.centralnexus.input.JoystickListener;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Modela um tratador de eventos para o jogo em si, para pelo menos quatro teclas:
 * 
 * UP    - Seta para cima
 * DOWN  - Seta para baixo
 * LEFT  - Seta para esquerda
 * RIGHT - Seta para direita
 */
public abstract class EntradaJogo implements KeyListener, JoystickListener {

	/**
	 * Values passed to pararcontinuarPressionado. The game starts in CONTINUAR, so the first
	 * toggle reports PARAR.
	 */
	public static final int				PARAR				= 0;
	public static final int				CONTINUAR			= 1;

	/**
	 * Verifica se o ALT esta pressionado.
	 */
	private boolean						altPressionado		= false;

	/**
	 * Identifica o jogo esta parado ou continuando.
	 */
	private int							pararContinuar		= EntradaJogo.CONTINUAR;

	/**
	 * Arrow keys fire their callbacks even while ALT is held. Only ENTER checks the ALT flag.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_LEFT) pratrazPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT) prafrentePressionado();
		else if (e.getKeyCode() == KeyEvent.VK_DOWN) prabaixoPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_UP) pracimaPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// ENTER is ignored while ALT is held, so ALT+ENTER never toggles pause here.
			if (!altPressionado) {
				// The state flips before the callback, so the callback receives the new state, not
				// the old one.
				pararContinuar = pararContinuar == EntradaJogo.CONTINUAR ? EntradaJogo.PARAR
						: EntradaJogo.CONTINUAR;
				pararcontinuarPressionado(pararContinuar);
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = true;

	}

	/**
	 * Usado para verificar se o ALT ainda foi pressionado.
	 */
	public void keyReleased(KeyEvent e) {
		// The ALT flag is cleared only by the ALT key's own release.
		if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = false;
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Verifica as entradas do joystick.
	 */
	public void joystickAxisChanged(Joystick joystick) {
		// Only full deflection (exactly -1 or 1) counts. The X axis is checked first, so a
		// diagonal reports just the horizontal move.
		if (joystick.getX() == -1.0f) pratrazPressionado();
		else if (joystick.getX() == 1.0f) prafrentePressionado();
		else if (joystick.getY() == -1.0f) pracimaPressionado();
		else if (joystick.getY() == 1.0f) prabaixoPressionado();
	}

	public void joystickButtonChanged(Joystick joystick) {
		// Only a button mask equal to exactly 256 toggles pause. Any other combination, including
		// that button plus another, is ignored.
		if (joystick.getButtons() == 256) {
			// Keyboard and joystick share this state, so ENTER and the joystick button toggle the
			// same pause.
			pararContinuar = pararContinuar == EntradaJogo.CONTINUAR ? EntradaJogo.PARAR
					: EntradaJogo.CONTINUAR;
			pararcontinuarPressionado(pararContinuar);
		}
	}

	/**
	 * Funcao chamada quando a SETA PARA DIREITA e pressionado.
	 */
	public abstract void prafrentePressionado();

	/**
	 * Funcao chamada quando a SETA PARA ESQUERDA e pressionado.
	 */
	public abstract void pratrazPressionado();

	/**
	 * Funcao chamada quando a SETA PARA BAIXO e pressionado.
	 */
	public abstract void prabaixoPressionado();

	/**
	 * Funcao chamada quando a SETA PARA CIMA e pressionado.
	 */
	public abstract void pracimaPressionado();

	/**
	 * Funcao chamada quando ENTER ou joystick e pressionado.
	 */
	public abstract void pararcontinuarPressionado(int pararContinuar);
}
