package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Personagem;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A game started from the menu: the board, the monsters leaving the house, ComeCome steered.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PartidaTest {

	/**
	 * The tests share one game in name order. b_ checks the monsters while a_ has already steered
	 * ComeCome.
	 */
	private static JogoFrame janela;
	private static Fase fase;
	private static int w;
	private static int h;
	/** When each monster first left the house, in ms since the start. */
	private static long[] saidas = new long[4];

	@BeforeClass
	public static void iniciar() {
		janela = iniciarJogoFrame();
		fase = jogo(janela).getFases()[0];
		w = fase.getTabuleiro().getLarguraCelula();
		h = fase.getTabuleiro().getAlturaCelula();
		final long inicio = System.currentTimeMillis();
		// The watcher is a daemon so it never keeps the JVM alive. Every 2 ms it records when each
		// monster first has y < 4 * h.
		Thread vigia = new Thread() {
			public void run() {
				while (true) {
					Personagem[] monstrinhos = fase.getMonstrinhos();
					for (int i = 0; i < monstrinhos.length; i++) {
						// A monster has no position until it is placed.
						if (saidas[i] == 0 && monstrinhos[i].getPosicao() != null
								&& monstrinhos[i].getPosicao().getY() < 4 * h) {
							saidas[i] = System.currentTimeMillis() - inicio;
						}
					}
					dormir(2);
				}
			}
		};
		vigia.setDaemon(true);
		vigia.start();
		tecla(janela, VK_ENTER);
		esperar("the board", 2000, () -> janela.getPainelPersonalizado().getDesenho() instanceof DesenhoTabuleiro);
	}

	@Test
	public void a_setasViramOComeComeOndeACelulaEstaLivre() {
		final ComeCome comeCome = fase.getComeCome();
		// Waits until ComeCome is past column 5.
		esperar("ComeCome to move", 2000, () -> comeCome.getPosicao().getX() > 5 * w);
		tecla(janela, VK_LEFT);
		esperar("ComeCome to turn back", 2000, () -> comeCome.getDirecao() == Personagem.TRAZ);
		tecla(janela, VK_UP);
		// (7,4) has a wall above, so ComeCome turns up only at (7,3)
		esperar("ComeCome to turn up", 3000, () -> comeCome.getDirecao() == Personagem.CIMA);
		// It turns at column 3, x = 3 * w.
		assertEquals(3 * w, comeCome.getPosicao().getX());
		// Dot row 14 is cell row 7, and dot columns 9 and 7 lie in cells 4 and 3 on its way.
		assertFalse(fase.getBolinhas()[14][9]);
		assertFalse(fase.getBolinhas()[14][7]);
		// out of the way of the monsters leaving the house: back down column 3, which has a wall on
		// the left at (7,3), to the big dot at (8,0), which keeps them all weak while they leave
		tecla(janela, VK_DOWN);
		esperar("ComeCome to turn down", 2000, () -> comeCome.getDirecao() == Personagem.BAIXO);
		tecla(janela, VK_LEFT);
		// Waits until one big dot is eaten, leaving 3.
		esperar("the big dot at (8,0)", 3000, () -> fase.getNBolinhasGrandes() == 3);
	}

	@Test
	public void b_tabuleiroComBolinhasEMonstrinhosSaindoUmAUm() {
		DesenhoTabuleiro desenho = (DesenhoTabuleiro) janela.getPainelPersonalizado().getDesenho();
		assertEquals("img/tabuleiro/1/1.gif", desenho.getCaminhoImagem());
		assertEquals(1, desenho.getImagensComeCome().size());
		assertEquals(4, desenho.getImagensMonstrinho().size());
		Tabuleiro t = fase.getTabuleiro();
		assertEquals(0x00FF00, cor(janela, t.getX1() + w / 2 + 5, t.getY1() + h / 2 + 5));
		assertEquals(0xFFFFFF, cor(janela, t.getX1() + w + 3, t.getY1() + h / 2 + 3));
		// The order is strict, so two monsters seen in the same 2 ms poll would fail.
		esperar(() -> "the monsters to leave, out at " + Arrays.toString(saidas), 15000, () -> saidas[3] > 0);
		assertTrue("out at " + Arrays.toString(saidas),
				saidas[0] < saidas[1] && saidas[1] < saidas[2] && saidas[2] < saidas[3]);
	}
}
