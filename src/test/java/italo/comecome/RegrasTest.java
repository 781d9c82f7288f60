/*
 * Tests the rules of phase 1 directly on the characters, one step at a time, with no game threads.
 * Before each test, configurar builds a fresh Jogo from Conf at 1024 by 768, starts phase 1,
 * attaches a HandlerFase that draws on the shared JogoFrame, and places ComeCome at row 7, column
 * 5 facing FRENTE and the four monsters side by side in row 4, columns 4 to 7, facing CIMA. The
 * tests then call mover, comer, monstrinhoPegou and tratarEstado and check pixel positions,
 * directions, states and dot counts. One step moves m = 20 pixels, a quarter of the 80-pixel cell
 * w.
 */
package italo.comecome;

import static italo.comecome.personagem.Monstrinho.*;
import static italo.comecome.personagem.Personagem.*;
import static org.junit.Assert.*;

import italo.comecome.conf.Conf;
import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.ComeComeIMP;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.MonstrinhoIMP;
import italo.comecome.personagem.Personagem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of phase 1, as configured from conf/ on a 1024 x 768 window (cells of 80, mini cells
 * of 20), without the characters' threads.
 */
public class RegrasTest {

	/**
	 * Created once; every test uses its figure and sound objects for configuration and drawing.
	 */
	private static JogoFrame janela;

	private Jogo jogo;
	private Fase fase;
	private ComeCome comeCome;
	private Monstrinho[] monstrinhos = new Monstrinho[4];
	private int w;
	private int m;

	@BeforeClass
	public static void criarJanela() {
		janela = new JogoFrame();
	}

	@Before
	public void configurar() {
		jogo = new Jogo();
		// Configuring again for each test keeps eaten dots and changed states from carrying over
		// between tests.
		Conf.getInstance().configurarJogo(jogo, janela.getFigura(), janela.getSom(), 1024, 768);
		fase = jogo.getFases()[0];
		fase.inicializar();
		fase.setExecutando(true);
		Tabuleiro t = fase.getTabuleiro();
		w = t.getLarguraCelula();
		m = t.getLarguraMiniCelula();
		// The listener receives the phase's events; its drawing uses the board's corner and size
		// with square cells of w.
		fase.addFaseListener(new HandlerFase(janela, new DesenhoTabuleiro(janela, t.getX1(), t.getY1(),
				t.getLarguraTabuleiro(), t.getAlturaTabuleiro(), w, w), t));
		comeCome = fase.getComeCome();
		colocar(comeCome, 7, 5, FRENTE);
		for (int i = 0; i < 4; i++) {
			monstrinhos[i] = (Monstrinho) fase.getMonstrinhos()[i];
			colocar(monstrinhos[i], 4, 4 + i, CIMA);
		}
	}

	/**
	 * Rows and columns are given in cells, so row 7, column 5 becomes (5w, 7w) = (400, 560).
	 * Setting the new direction as well leaves no pending turn.
	 */
	private void colocar(Personagem p, int linha, int coluna, int direcao) {
		p.setPosicao(coluna * w, linha * w);
		p.setDirecao(direcao);
		p.setNovaDirecao(direcao);
	}

	private void assertPosicao(Personagem p, int x, int y) {
		assertEquals(x + "," + y, p.getPosicao().getX() + "," + p.getPosicao().getY());
	}

	@Test
	public void movimentoViraOndeHaCelulaLivreParaNaParedeEAtravessaOTunel() {
		// The cell above is closed, so CIMA is refused: ComeCome keeps FRENTE and advances one
		// mini cell, to 5w + m = 420.
		comeCome.setNovaDirecao(CIMA);
		comeCome.mover();
		assertEquals(FRENTE, comeCome.getDirecao());
		assertPosicao(comeCome, 5 * w + m, 7 * w);
		// Off the cell boundary, the request for TRAZ does not change the direction on this step.
		comeCome.setNovaDirecao(TRAZ);
		comeCome.mover();
		assertEquals(FRENTE, comeCome.getDirecao());
		// At (7,3) the side above is free, so the turn happens at once and y drops by m, to 7w - m
		// = 540.
		colocar(comeCome, 7, 3, TRAZ);
		comeCome.setNovaDirecao(CIMA);
		comeCome.mover();
		assertEquals(CIMA, comeCome.getDirecao());
		assertPosicao(comeCome, 3 * w, 7 * w - m);
		// At (7,8) the way ahead is closed, so ComeCome stays at (640, 560).
		colocar(comeCome, 7, 8, FRENTE);
		comeCome.mover();
		assertPosicao(comeCome, 8 * w, 7 * w);
		// Row 4 is the tunnel: two steps right from column 11 end at x = 0, and two steps left
		// from column 0 end at 11w = 880.
		colocar(comeCome, 4, 11, FRENTE);
		comeCome.mover();
		comeCome.mover();
		assertPosicao(comeCome, 0, 4 * w);
		colocar(comeCome, 4, 0, TRAZ);
		comeCome.mover();
		comeCome.mover();
		assertPosicao(comeCome, 11 * w, 4 * w);
		// At row 0, column 11 there is no way out to the right, so there is no wrap and the
		// position stays (880, 0).
		colocar(comeCome, 0, 11, FRENTE);
		comeCome.mover();
		assertPosicao(comeCome, 11 * w, 0);
	}

	@Test
	public void casaSoPelaPortaEOMonstrinhoComidoVoltaForte() {
		// Below (3,5) is the house door. ComeCome cannot go through it and neither can a strong
		// monster, but a MUITO_FRACO monster can.
		colocar(comeCome, 3, 5, BAIXO);
		assertFalse(comeCome.podeMover());
		colocar(monstrinhos[0], 3, 5, BAIXO);
		assertFalse(monstrinhos[0].podeMover());
		monstrinhos[0].setEstado(MUITO_FRACO);
		assertTrue(monstrinhos[0].podeMover());
		// Inside the house, monster 1 stands below the door and may move up, while monster 2,
		// under a wall, may not.
		assertTrue(monstrinhos[1].podeMover());
		assertFalse(monstrinhos[2].podeMover());

		colocar(comeCome, 7, 5, FRENTE);
		// MonstrinhoIMP.mover turns this eaten monster back to FORTE and moves it one mini cell
		// up, to (400, 220).
		colocar(monstrinhos[0], 3, 5, TRAZ);
		new MonstrinhoIMP(jogo).mover(monstrinhos[0]);
		assertEquals(FORTE, monstrinhos[0].getEstado());
		assertPosicao(monstrinhos[0], 5 * w, 3 * w - m);
	}

	@Test
	public void comerBolinhasEBolinhaGrandeAteGanhar() {
		// A dot's column is x / (w / 2) and its row is y / (w / 2), so (400, 560) is dot [14][10],
		// and after two steps x = 440 reaches dot [14][11].
		ComeComeIMP regras = new ComeComeIMP(jogo);
		regras.comer(comeCome);
		comeCome.mover();
		comeCome.mover();
		regras.comer(comeCome);
		regras.comer(comeCome);
		assertFalse(fase.getBolinhas()[14][10]);
		assertFalse(fase.getBolinhas()[14][11]);
		assertEquals(156, fase.getNBolinhas());

		// The big dot at cell (8,0) is dot (16,0). Eating it leaves three big dots and makes
		// monster 0 FRACO, while monster 1, already MUITO_FRACO, stays so.
		monstrinhos[1].setEstado(MUITO_FRACO);
		colocar(comeCome, 8, 0, FRENTE);
		regras.comer(comeCome);
		assertEquals(3, fase.getNBolinhasGrandes());
		assertFalse(fase.ehBolinhaGrande(16, 0));
		assertEquals(FRACO, monstrinhos[0].getEstado());
		assertEquals(MUITO_FRACO, monstrinhos[1].getEstado());
		assertFalse(regras.ganhou(comeCome));

		// comerBolinha takes the column first, then the row. Once every dot is eaten the count is
		// 0 and ganhou holds.
		boolean[][] bolinhas = fase.getBolinhas();
		for (int l = 0; l < bolinhas.length; l++) {
			for (int c = 0; c < bolinhas[l].length; c++) {
				fase.comerBolinha(c, l);
			}
		}
		assertEquals(0, fase.getNBolinhas());
		assertTrue(regras.ganhou(comeCome));
	}

	@Test
	public void monstrinhoFortePegaEFracoEComido() {
		ComeComeIMP regras = new ComeComeIMP(jogo);
		// A FRACO monster on ComeCome's cell is eaten instead of catching: it becomes MUITO_FRACO,
		// and a second check still finds no catch.
		monstrinhos[0].setEstado(FRACO);
		colocar(monstrinhos[0], 7, 5, FRENTE);
		assertFalse(regras.monstrinhoPegou(comeCome));
		assertEquals(MUITO_FRACO, monstrinhos[0].getEstado());
		assertFalse(regras.monstrinhoPegou(comeCome));

		monstrinhos[1].setEstado(FRACO);
		// Monster 1 is half a cell to the right, at x = 440, and monster 0 is FORTE on ComeCome's
		// own cell.
		monstrinhos[1].setPosicao(5 * w + w / 2, 7 * w);
		monstrinhos[0].setEstado(FORTE);
		assertTrue(regras.monstrinhoPegou(comeCome));
		// the scan stops at the strong monster
		assertEquals(FRACO, monstrinhos[1].getEstado());
	}

	@Test
	public void monstrinhoFracoPiscaEVoltaAFicarForte() {
		// Each tratarEstado call counts one tick. FRACO lasts 50 calls and becomes MEIO_FRACO on
		// the 51st; MEIO_FRACO then lasts 49 calls and becomes FORTE on the 50th.
		MonstrinhoIMP regras = new MonstrinhoIMP(jogo);
		monstrinhos[0].setEstado(FRACO);
		for (int i = 0; i < 50; i++) {
			regras.tratarEstado(monstrinhos[0]);
		}
		assertEquals(FRACO, monstrinhos[0].getEstado());
		regras.tratarEstado(monstrinhos[0]);
		assertEquals(MEIO_FRACO, monstrinhos[0].getEstado());
		for (int i = 0; i < 49; i++) {
			regras.tratarEstado(monstrinhos[0]);
		}
		assertEquals(MEIO_FRACO, monstrinhos[0].getEstado());
		regras.tratarEstado(monstrinhos[0]);
		assertEquals(FORTE, monstrinhos[0].getEstado());
	}

	@Test
	public void monstrinhoPersegueFogeOuVagaConformeADificuldade() {
		MonstrinhoIMP regras = new MonstrinhoIMP(jogo);
		// At difficulty 2, a monster one cell to the left of ComeCome heads FRENTE toward it while
		// FORTE, and TRAZ away from it while FRACO.
		jogo.setDificuldade(2);
		colocar(comeCome, 2, 6, FRENTE);
		colocar(monstrinhos[0], 2, 5, BAIXO);
		regras.mover(monstrinhos[0]);
		assertEquals(FRENTE, monstrinhos[0].getNovaDirecao());

		monstrinhos[0].setEstado(FRACO);
		colocar(monstrinhos[0], 2, 5, BAIXO);
		regras.mover(monstrinhos[0]);
		assertEquals(TRAZ, monstrinhos[0].getNovaDirecao());

		// one cell away is not near at difficulty 1: blocked upwards, it takes a free side
		jogo.setDificuldade(1);
		monstrinhos[0].setEstado(FORTE);
		colocar(monstrinhos[0], 2, 5, CIMA);
		regras.mover(monstrinhos[0]);
		int direcao = monstrinhos[0].getNovaDirecao();
		assertTrue("direction " + direcao, direcao == FRENTE || direcao == TRAZ);
	}
}
