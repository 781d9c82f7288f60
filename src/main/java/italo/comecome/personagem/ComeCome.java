package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;

/**
 * The player character. executar loops until every dot is eaten or a strong monster catches it.
 */
public class ComeCome extends Personagem {

	private ComeComeIT comecomeIT = new ComeComeIMP(this.jogo);
	private boolean parar = false;

	public ComeCome(Jogo jogo, String nome, int id, int sleep) {
		super(jogo, nome, id, sleep);
	}

	@Override
	public void executar() {
		boolean ganhou = false;
		boolean pego = false;
		while (!ganhou && !pego) {
			// Blocks while paused. The loop re-checks the flag after every wake-up or interrupt.
			while (this.parar) {
				esperar();
			}

			// The catch is checked before moving, so a caught player does not take one more step.
			pego = this.comecomeIT.monstrinhoPegou(this);
			if (!pego) {
				this.comecomeIT.mover(this);
				this.comecomeIT.comer(this);
				// Skips the sleep once a pause is requested, so the loop reaches wait() without
				// delay.
				if (!this.parar) {
					this.comecomeIT.dormir(this);
				}
				ganhou = this.comecomeIT.ganhou(this);
			}
		}

		finalizar(ganhou);
	}

	/**
	 * Delega a decisão para a fase atual; sem fase, não pode mover.
	 * 
	 * @see italo.comecome.personagem.Personagem#podeMover()
	 */
	@Override
	public boolean podeMover() {
		Fase faseAtual = this.jogo.getFaseAtual();

		if (faseAtual == null) {
			return false;
		}

		return faseAtual.podeMover(this);
	}

	public void iniciar() {
		this.direcao = DIRECAO_MINIMA;
		this.novaDirecao = DIRECAO_MINIMA;
	}

	/**
	 * Needs a current phase, unlike podeMover.
	 */
	private void finalizar(boolean ganhou) {
		this.jogo.getFaseAtual().finalizar();
		if (ganhou) {
			this.jogo.passou();
		} else {
			this.jogo.perdeu();
		}
	}

	public void pararExecucao() {
		this.parar = true;
	}

	public void continuarExecucao() {
		this.parar = false;
		notificar();
	}

	public synchronized void notificar() {
		notify();
	}

	private synchronized void esperar() {
		try {
			// The flag is read again under the lock that continuarExecucao notifies on, so a
			// resume that comes before the wait is not lost.
			if (this.parar) {
				wait();
			}
		} catch (InterruptedException e) {
		}
	}

}
