package italo.comecome.gui.evento;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Modela um tratador de eventos generico para as telas, para responder a
 * pelo menos tres botoes do teclado:
 * 
 * ESC - Escape ALT - Alternativa ENTER - Enter
 */
public abstract class EntradaJanela implements KeyListener {

	/**
	 * Verifica se o ALT esta pressionado.
	 */
	private boolean						altPressionado		= false;

	/**
	 * ENTER does nothing unless ALT is already held, so ALT+ENTER fires and plain ENTER is
	 * ignored. ESC fires regardless of ALT.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (altPressionado) altEnterPressionado();
		}
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) escPressionado();
		else if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = true;
	}

	/**
	 * Usado para verificar se o ALT ainda foi pressionado.
	 */
	public void keyReleased(KeyEvent e) {
		// Clearing the flag only on ALT release means ALT+ENTER can repeat while ALT stays held.
		if (e.getKeyCode() == KeyEvent.VK_ALT)
			altPressionado = false;
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Funcao chamada quando o ESCAPE (ESC) e pressionado.
	 */
	public abstract void escPressionado();

	/**
	 * Funcao chamada quando o ENTER e pressionado com o ALT ja pressionado.
	 */
	public abstract void altEnterPressionado();
}
