package italo.comecome;

import italo.comecome.entrada.Entrada;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.evento.EntradaMenu;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Jogo;

/**
 * Handler para entrada no menu de Opções.
 */
public class HandlerEntradaMenuOpcoes extends EntradaMenu {

	/** Caminho para a opção do menu.*/
	private static final String CAMINHO_MENU_OPCOES = "img/menu/2/";

	/** Caminho para a opção do menu.*/
	private static final String CAMINHO_MENU_OPCAO = "img/menu/2.gif";

	/** Handler de Entrada no Menu do Jogo. */
	private HandlerEntradaMenuJogo handlerMJ;

	/** Entrada. */
	private Entrada entrada;

	/** Desenho do menu. */
	private DesenhoMenu menu;

	/** Entidade Jogo. */
	private Jogo jogo;

	/** Opcao selecionada. */
	private int opcao = 1;

	/**
	 * Construtor do handler de entrada no menu de opções.
	 * 
	 * @param handlerMJ the handlerMJ
	 * @param entrada the entrada
	 * @param menu the menu
	 * @param jogo the jogo
	 */
	public HandlerEntradaMenuOpcoes(final HandlerEntradaMenuJogo handlerMJ, final Entrada entrada,
			final DesenhoMenu menu,
			final Jogo jogo) {
		this.handlerMJ = handlerMJ;
		this.entrada = entrada;
		this.menu = menu;
		this.jogo = jogo;
	}

	@Override
	public void prabaixoPressionado() {
		// Only two options exist here, wrapping between 1 and 2. The image path combines option
		// and difficulty, e.g. option 2 with difficulty 1 gives "img/menu/2/2/1.gif".
		opcao = opcao < 2 ? opcao + 1 : 1;
		menu.desenhar(CAMINHO_MENU_OPCOES + opcao + "/" + jogo.getDificuldade() + Figura.EXT);
	}

	@Override
	public void pracimaPressionado() {
		opcao = opcao > 1 ? opcao - 1 : 2;
		menu.desenhar(CAMINHO_MENU_OPCOES + opcao + "/" + jogo.getDificuldade() + Figura.EXT);
	}

	@Override
	public void prafrentePressionado() {
		// Left and right change difficulty only while option 1 is selected; on option 2 they do
		// nothing.
		if (opcao == 1) {
			final int dificuldade = jogo.getDificuldade();
			// Difficulty cycles 1 to 4 and wraps, so right from 4 gives 1 and left from 1 gives 4.
			jogo.setDificuldade(dificuldade < Jogo.DIFICULDADE_SUPER_DIFICIL ? dificuldade + 1 : Jogo.DIFICULDADE_FACIL);
			menu.desenhar(CAMINHO_MENU_OPCOES + opcao + "/" + jogo.getDificuldade() + Figura.EXT);
		}
	}

	@Override
	public void pratrazPressionado() {
		if (opcao == 1) {
			final int dificuldade = jogo.getDificuldade();
			jogo.setDificuldade(dificuldade > Jogo.DIFICULDADE_FACIL ? dificuldade - 1 : Jogo.DIFICULDADE_SUPER_DIFICIL);
			menu.desenhar(CAMINHO_MENU_OPCOES + opcao + "/" + jogo.getDificuldade() + Figura.EXT);
		}
	}

	@Override
	public void startPressionado() {
		// Start acts only on option 2, which returns to the game menu; start on option 1 is
		// ignored.
		if (opcao == 2) {
			// The options screen opens again on its first option.
			opcao = 1;
			entrada.removeTecladoListener(this);
			entrada.removeControlador1Listener(this);
			// The game menu handler is re-added and its option image redrawn; its own selection
			// field keeps the value it had when the options menu opened.
			entrada.addTecladoListener(handlerMJ);
			entrada.addControlador1Listener(handlerMJ);
			menu.desenhar(CAMINHO_MENU_OPCAO);
		}
	}

}
