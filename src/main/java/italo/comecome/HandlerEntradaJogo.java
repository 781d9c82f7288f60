package italo.comecome;

import italo.comecome.gui.evento.EntradaJogo;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.personagem.Personagem;

/**
 * Handler para entrada no jogo.
 */
public class HandlerEntradaJogo extends EntradaJogo {

	/** Entidade Jogo. */
	private Jogo jogo;

	/**
	 * Construtor do handler de entrada de teclas para a janela de jogo.
	 * 
	 * @param jogo Entidade Jogo.
	 */
	public HandlerEntradaJogo(final Jogo jogo) {
		this.jogo = jogo;
	}

	/**
	 * {@inheritDoc}
	 */
	public void pararcontinuarPressionado(final int acao) {
		// 0 = parar, qualquer outro valor = continuar
		if (acao == EntradaJogo.PARAR) {
			// Any nonzero action resumes execution, so only 0 pauses.
			jogo.pararExecucao();
		} else {
			jogo.continuarExecucao();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void prabaixoPressionado() {
		// Before a phase exists the current phase is null and the key is ignored.
		final Fase faseAtual = jogo.getFaseAtual();
		if (faseAtual != null) {
			// Direction codes used here: 1 forward, 2 down, 3 back, 4 up; they must match what
			// ComeCome expects.
			faseAtual.getComeCome().setNovaDirecao(Personagem.BAIXO);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void pracimaPressionado() {
		final Fase faseAtual = jogo.getFaseAtual();
		if (faseAtual != null) {
			faseAtual.getComeCome().setNovaDirecao(Personagem.CIMA);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void prafrentePressionado() {
		final Fase faseAtual = jogo.getFaseAtual();
		if (faseAtual != null) {
			faseAtual.getComeCome().setNovaDirecao(Personagem.FRENTE);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void pratrazPressionado() {
		final Fase faseAtual = jogo.getFaseAtual();
		if (faseAtual != null) {
			faseAtual.getComeCome().setNovaDirecao(Personagem.TRAZ);
		}
	}

}
