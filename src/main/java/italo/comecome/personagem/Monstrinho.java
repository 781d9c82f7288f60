/*
 * A monster that runs its own turn loop until setFim(true), handing each turn to a MonstrinhoIMP
 * for state, movement and pause. The four states run from FORTE to MUITO_FRACO. pararExecucao and
 * continuarExecucao pause and resume the loop through this object's monitor. On exit the loop
 * restores fim to false and the state to FORTE, then sets finalizou, so the same object can be run
 * again.
 */
package italo.comecome.personagem;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;

public class Monstrinho extends Personagem {

	public static final int FORTE = 1;
	public static final int MEIO_FRACO = 2;
	public static final int FRACO = 3;
	public static final int MUITO_FRACO = 4;

	private int estado = FORTE;
	private boolean fim = false;
	private volatile boolean parar = false;
	private boolean finalizou = false;

	/**
	 * Initialised after the Personagem constructor has stored jogo; each monster gets its own, so
	 * the weak-state turn counter is per monster.
	 */
	private MonstrinhoIT monstrinhoIMP = new MonstrinhoIMP(this.jogo);

	public Monstrinho(Jogo jogo, String nome, int id, int sleep) {
		super(jogo, nome, id, sleep);
	}

	@Override
	public void executar() {
		setFinalizou(false);
		while (!this.fim) {
			while (this.parar) {
				esperar();
			}
			this.monstrinhoIMP.tratarEstado(this);
			this.monstrinhoIMP.mover(this);
			if (!this.fim && !this.parar) {
				this.monstrinhoIMP.dormir(this);
			}
		}
		setFim(false);
		setEstado(FORTE);
		setFinalizou(true);
	}

	@Override
	public boolean podeMover() {
		Fase faseAtual = this.jogo.getFaseAtual();

		if (faseAtual == null) {
			return false;
		}

		boolean pode = true;
		// When the Fase refuses the move, the monster may still move if its cell allows leaving
		// the house; otherwise only a MUITO_FRACO one may move, and only where it can enter the
		// house.
		if (!faseAtual.podeMover(this)) {
			Tabuleiro tabuleiro = this.jogo.getFaseAtual().getTabuleiro();
			int colunaCasa = this.getPosicao().getX() / tabuleiro.getLarguraCelula();
			int linhaCasa = this.getPosicao().getY() / tabuleiro.getAlturaCelula();

			if (!faseAtual.podeSairDaCasa(colunaCasa, linhaCasa)) {
				boolean podeEntrar = false;
				if (this.getEstado() == MUITO_FRACO) {
					podeEntrar = faseAtual.podeEntrarNaCasa(colunaCasa, linhaCasa);
				}
				pode = podeEntrar;
			}
		}
		return pode;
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

	public boolean isFim() {
		return fim;
	}

	public void setFim(boolean fim) {
		this.fim = fim;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public boolean isParar() {
		return parar;
	}

	public boolean isFinalizou() {
		return finalizou;
	}

	public void setFinalizou(boolean finalizou) {
		this.finalizou = finalizou;
	}

}
