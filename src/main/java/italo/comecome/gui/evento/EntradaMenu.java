package italo.comecome.gui.evento;

import com.centralnexus.input.Joystick;
import com.centralnexus.input.JoystickListener;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Modela um tratador de eventos para os menus, para pelo menos as seguintes
 * teclas do teclado:
 * 
 * UP    - Tecla para cima
 * DOWN  - Tecla para baixo
 * LEFT  - Tecla para esquerda
 * RIGHT - Tecla para direita
 * ENTER - Enter
 */
public abstract class EntradaMenu implements KeyListener, JoystickListener {

	/**
	 * Verifica se o ALT esta pressionado.
	 */
	private boolean						altPressionado	= false;

	/**
	 * Arrow keys are dispatched even with ALT held. Only ENTER is suppressed by ALT.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_LEFT) pratrazPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT) prafrentePressionado();
		else if (e.getKeyCode() == KeyEvent.VK_DOWN) prabaixoPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_UP) pracimaPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Plain ENTER selects, and ALT+ENTER is left alone.
			if (!altPressionado) startPressionado();
			}
		else if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = true;

	}

	/**
	 * Usado para verificar se o ALT ainda foi pressionado.
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = false;
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Verifica as entradas do joystick.
	 */
	public void joystickAxisChanged(Joystick joystick) {
		// Only exact full deflection triggers a move. X has priority over Y on diagonals.
		if (joystick.getX() == -1.0f) pratrazPressionado();
		else if (joystick.getX() == 1.0f) prafrentePressionado();
		else if (joystick.getY() == -1.0f) pracimaPressionado();
		else if (joystick.getY() == 1.0f) prabaixoPressionado();
	}

	public void joystickButtonChanged(Joystick joystick) {
		// Only the exact mask 256 counts as start. Pressing other buttons at the same time
		// prevents it.
		if (joystick.getButtons() == 256) startPressionado();
	}

	/**
	 * Funcao chamada quando a SETA PARA DIREITA e pressionada.
	 */
	public abstract void prafrentePressionado();

	/**
	 * Funcao chamada quando a SETA PARA ESQUERDA e pressionada.
	 */
	public abstract void pratrazPressionado();

	/**
	 * Funcao chamada quando a SETA PARA BAIXO e pressionada.
	 */
	public abstract void prabaixoPressionado();

	/**
	 * Funcao chamada quando a SETA PARA CIMA e pressionada.
	 */
	public abstract void pracimaPressionado();

	/**
	 * Funcao chamada quando START ou joystick e pressionado.
	 */
	public abstract void startPressionado();
}
