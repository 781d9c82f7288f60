/*
 * Eagerly created singleton that holds the game, phase, ComeCome and monster threads. Each iniciar
 * method only builds a fresh thread around the given object and replaces the previous one. The
 * start methods launch it, and do nothing if nothing was built. The wait methods block the calling
 * thread on that thread object's monitor until the matching notify method wakes it, so pausing and
 * resuming must go through this shared instance.
 */
package italo.comecome.thread;

import italo.comecome.logica.FaseIT;
import italo.comecome.logica.JogoIT;
import italo.comecome.personagem.PersonagemIT;

public class Gerenciador {

	private static Gerenciador gerenciador = new Gerenciador();

	private ThreadPersonagem comecomeT;
	private ThreadPersonagem monstrinhosT[];
	private ThreadJogo jogoT;
	private ThreadFase faseT;

	private Gerenciador() {
	}

	public static Gerenciador getInstance() {
		return gerenciador;
	}

	public void iniciarNovoJogo(JogoIT jogo) {
		this.jogoT = new ThreadJogo(jogo);
	}

	public void iniciarNovaFase(FaseIT fase) {
		faseT = new ThreadFase(fase);
	}

	public void iniciarNovoComeCome(PersonagemIT comecome) {
		comecomeT = new ThreadPersonagem(comecome);
	}

	/**
	 * Builds one thread per monster in array order, so a monster's index here is the numero used
	 * by the per-monster methods.
	 */
	public void iniciarNovosMonstrinhos(PersonagemIT monstrinhos[]) {
		this.monstrinhosT = new ThreadPersonagem[monstrinhos.length];
		for (int i = 0; i < this.monstrinhosT.length; i++) {
			this.monstrinhosT[i] = new ThreadPersonagem(monstrinhos[i]);
		}
	}

	/**
	 * A Thread can be started only once, so each start must follow its own iniciar call; starting
	 * twice throws IllegalThreadStateException.
	 */
	public void startJogo() {
		if (this.jogoT != null) {
			this.jogoT.start();
		}
	}

	public void startFase() {
		if (this.faseT != null) {
			this.faseT.start();
		}
	}

	public void startComeCome() {
		if (this.comecomeT != null) {
			this.comecomeT.start();
		}
	}

	public void startMonstrinho(int numero) {
		// Indexes at or past the length, a missing array or a null slot are ignored without error.
		if (this.monstrinhosT != null && numero < this.monstrinhosT.length && this.monstrinhosT[numero] != null) {
			this.monstrinhosT[numero].start();
		}
	}

	public void startMonstrinhos() {
		if (this.monstrinhosT != null) {
			for (int i = 0; i < this.monstrinhosT.length; i++) {
				if (this.monstrinhosT[i] != null) {
					this.monstrinhosT[i].start();
				}
			}
		}
	}

	/**
	 * Blocks the calling thread, whichever it is, until notificarJogo runs.
	 */
	public void waitJogo() {
		if (this.jogoT != null) {
			this.jogoT.esperar();
		}
	}

	public void waitFase() {
		if (this.faseT != null) {
			this.faseT.esperar();
		}
	}

	public void waitComeCome() {
		if (this.comecomeT != null) {
			this.comecomeT.esperar();
		}
	}

	public void waitMonstrinho(int numero) {
		if (this.monstrinhosT != null && numero < this.monstrinhosT.length && this.monstrinhosT[numero] != null) {
			this.monstrinhosT[numero].esperar();
		}
	}

	public void waitMonstrinhos() {
		if (this.monstrinhosT != null) {
			for (int i = 0; i < this.monstrinhosT.length; i++) {
				if (this.monstrinhosT[i] != null) {
					this.monstrinhosT[i].esperar();
				}
			}
		}
	}

	public void notificarJogo() {
		if (this.jogoT != null) {
			this.jogoT.notificar();
		}
	}

	public void notifyFase() {
		if (this.faseT != null) {
			this.faseT.notificar();
		}
	}

	public void notifyComeCome() {
		if (this.comecomeT != null) {
			this.comecomeT.notificar();
		}
	}

	public void notifyMonstrinho(int numero) {
		if (this.monstrinhosT != null && numero < this.monstrinhosT.length && this.monstrinhosT[numero] != null) {
			this.monstrinhosT[numero].notificar();
		}
	}

	/**
	 * Each notify wakes at most one thread waiting on that monster's thread object.
	 */
	public void notifyMonstrinhos() {
		if (this.monstrinhosT != null) {
			for (int i = 0; i < this.monstrinhosT.length; i++) {
				if (this.monstrinhosT[i] != null) {
					this.monstrinhosT[i].notificar();
				}
			}
		}
	}

}
