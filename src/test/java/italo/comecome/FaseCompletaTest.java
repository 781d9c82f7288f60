package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;

import org.junit.Test;

/**
 * The last dot eaten clears a phase: "passou", the next phase, and after the last one "zerou" and
 * the menu.
 */
public class FaseCompletaTest {

	@Test
	public void ultimaBolinhaPassaDeFaseEZeraOJogo() {
		final JogoFrame janela = iniciarJogoFrame();
		final Jogo jogo = jogo(janela);
		// each phase keeps one dot, the one right of ComeCome's start, which it eats first
		deixarUmaBolinha(jogo.getFases()[0], 14, 11);
		deixarUmaBolinha(jogo.getFases()[1], 12, 11);
		final Tabuleiro t = jogo.getFases()[0].getTabuleiro();
		// The centre of the board, where the message colours are read.
		final int x = t.getX1() + t.getLarguraTabuleiro() / 2;
		final int y = t.getY1() + t.getAlturaTabuleiro() / 2;
		tecla(janela, VK_ENTER);
		// The waits run one after another, for up to 3 + 5 + 7 + 8 = 23 s in all.
		esperar("the passou message", 3000, () -> cor(janela, x, y) == 0x00C0C0);
		esperar("phase 2", 5000, () -> "img/tabuleiro/1/2.gif"
				.equals(((DesenhoTabuleiro) janela.getPainelPersonalizado().getDesenho()).getCaminhoImagem()));
		esperar("the zerou message", 7000, () -> cor(janela, x, y) == 0xFFD700);
		assertTrue(jogo.isFimJogo());
		esperar("the menu", 8000, () -> "img/menu/1.gif".equals(menu(janela)));
	}

	/**
	 * The initial dots are edited before Enter starts the game. The count is set to match, so one
	 * dot ends the phase.
	 */
	private static void deixarUmaBolinha(Fase fase, int linha, int coluna) {
		boolean[][] bolinhas = fase.getBolinhasIniciais();
		for (boolean[] l : bolinhas) {
			java.util.Arrays.fill(l, false);
		}
		bolinhas[linha][coluna] = true;
		fase.setNBolinhasIniciais(1);
	}
}
