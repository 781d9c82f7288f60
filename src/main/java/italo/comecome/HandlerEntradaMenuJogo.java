package italo.comecome;

import italo.comecome.entrada.Entrada;
import italo.comecome.gui.desenho.DesenhoMenu;
import italo.comecome.gui.evento.EntradaMenu;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Jogo;

/**
 * Handler para entrada no menu.
 */
public class HandlerEntradaMenuJogo extends EntradaMenu {

	/** Caminho para a opção do menu.*/
	private static final String CAMINHO_MENU_OPCOES_OPCAO_INICIAL = "img/menu/2/1/";

	/** Handler de Entrada no Menu de Opções */
	private HandlerEntradaMenuOpcoes handlerMO;

	/** Entrada. */
	private Entrada entrada;

	/** Desenho do menu. */
	private DesenhoMenu desenhoMenu;

	/** Entidade Jogo. */
	private Jogo jogo;

	/** Opcao selecionada. */
	private int opcao = 1;

	/**
	 * Construtor do handler de entrada no menu de jogo.
	 * 
	 * @param entrada Entrada.
	 * @param desenhoMenu Desenho do menu.
	 * @param jogo Entidade Jogo.
	 */
	public HandlerEntradaMenuJogo(final Entrada entrada, final DesenhoMenu desenhoMenu, final Jogo jogo) {
		// The options handler is built once and keeps a reference back to this handler so the two
		// menus can swap listeners without creating new instances.
		this.handlerMO = new HandlerEntradaMenuOpcoes(this, entrada, desenhoMenu, jogo);
		this.entrada = entrada;
		this.desenhoMenu = desenhoMenu;
		this.jogo = jogo;
		// The selection always starts on option 1, and its image is drawn right away so the screen
		// matches the state.
		this.opcao = 1;
		desenhoMenu.desenhar(Figura.CAMINHO_MENU + opcao + Figura.EXT);
	}

	@Override
	public void prabaixoPressionado() {
		// Options cycle 1 to 3 and wrap; with option 3 selected, down goes back to 1. The image
		// path follows the number, e.g. "img/menu/2.gif".
		opcao = opcao < 3 ? opcao + 1 : 1;
		desenhoMenu.desenhar(Figura.CAMINHO_MENU + opcao + Figura.EXT);
	}

	@Override
	public void pracimaPressionado() {
		opcao = opcao > 1 ? opcao - 1 : 3;
		desenhoMenu.desenhar(Figura.CAMINHO_MENU + opcao + Figura.EXT);
	}

	@Override
	public void prafrentePressionado() {
	}

	@Override
	public void pratrazPressionado() {
	}

	@Override
	public void startPressionado() {
		switch (opcao) {
		case 1:
			// This handler is removed from both keyboard and controller before the game starts so
			// menu keys no longer reach it.
			entrada.removeTecladoListener(this);
			entrada.removeControlador1Listener(this);
			jogo.startar();
			break;
		case 2:
			entrada.removeTecladoListener(this);
			entrada.removeControlador1Listener(this);
			// Control passes to the options menu; both listeners must be swapped together or one
			// input source would still drive this menu.
			entrada.addTecladoListener(handlerMO);
			entrada.addControlador1Listener(handlerMO);
			// The options screen opens on its first option, showing the current difficulty, e.g.
			// difficulty 3 gives "img/menu/2/1/3.gif".
			desenhoMenu.desenhar(CAMINHO_MENU_OPCOES_OPCAO_INICIAL + jogo.getDificuldade() + Figura.EXT);
			break;
		case 3:
			jogo.sair();
			break;
		default:
		}
	}

}
