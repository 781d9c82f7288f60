/*
 * Runs a character's executar on its own thread and offers this object's monitor for pausing
 * callers.
 */
package italo.comecome.thread;

import italo.comecome.personagem.PersonagemIT;

public class ThreadPersonagem extends Thread {

	private PersonagemIT personagem;

	public ThreadPersonagem(PersonagemIT personagem) {
		this.personagem = personagem;
	}

	public void run() {
		personagem.executar();
	}

	/**
	 * A notify sent before the wait is not remembered, and an interrupt ends the wait silently.
	 */
	public synchronized void esperar() {
		try {
			super.wait();
		} catch (InterruptedException e) {
		}
	}

	public synchronized void notificar() {
		super.notify();
	}

}
