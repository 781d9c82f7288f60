package italo.comecome;

import italo.comecome.gui.evento.EntradaJanela;
import italo.comecome.logica.Jogo;

/**
 * Handler para entrada na Janela.
 */
public class HandlerEntradaJanela extends EntradaJanela {

	/** Entidade Jogo. */
	private Jogo jogo;

	/** Janela de jogo. */
	private JogoFrame jogoFrame;

	/** Informa se a janela esta decorada ou nao. */
	private boolean undecorated;

	/**
	 * Construtor do handler de entrada na janela.
	 * 
	 * @param jogoFrame Janela de jogo
	 * @param jogo Entidade Jogo.
	 */
	public HandlerEntradaJanela(final JogoFrame jogoFrame, final Jogo jogo) {
		this.jogoFrame = jogoFrame;
		this.jogo = jogo;
		// The initial decoration state is read from the frame so the first Alt+Enter toggles
		// relative to how the window was actually created.
		this.undecorated = jogoFrame.isUndecorated();
	}

	/**
	 * {@inheritDoc}
	 */
	public void escPressionado() {
		jogo.sair();
	}

	/**
	 * {@inheritDoc}
	 */
	public void altEnterPressionado() {
		undecorated = !undecorated;
		// The frame must be disposed before changing decoration, since setUndecorated throws while
		// the frame is displayable; setVisible then re-creates it.
		jogoFrame.dispose();
		jogoFrame.setUndecorated(undecorated);
		jogoFrame.setVisible(true);
	}

}
