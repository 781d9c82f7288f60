/*
 * Checks the game configuration and the board geometry. configurar runs Conf on a new Jogo, Figura
 * and Audio for a given window size. It flattens the lives, the difficulty, the list sizes and,
 * for each phase, the board offsets, cell sizes, speeds and monster start directions into one
 * string that other tests compare. The other tests call Tabuleiro and ConfUtil directly. One of
 * them runs the configuration against a missing file on its own thread to reach the error dialog
 * and the exit status.
 */
package italo.comecome.conf;

import static italo.comecome.Partida.*;
import static org.junit.Assert.*;

import italo.comecome.audio.Audio;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.logica.TabuleiroException;
import italo.comecome.personagem.Personagem;

import java.awt.Window;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * The configuration read from conf/, the board fitted to the window, and the parsing of the files.
 */
public class ConfTest {

	/** What the configuration gave, in one line, so that two readings can be compared. */
	public static String configurar(int largura, int altura) {
		// Each call builds its own Jogo, Figura and Audio, so two calls give two independent
		// readings to compare.
		Jogo jogo = new Jogo();
		Figura figura = new Figura(null);
		Audio audio = new Audio(null);
		Conf.getInstance().configurarJogo(jogo, figura, audio, largura, altura);
		StringBuilder s = new StringBuilder();
		s.append(jogo.getNVidas()).append(' ').append(jogo.getDificuldade()).append(' ')
				.append(figura.getCaminhos().length).append(' ').append(audio.getCaminhos().length);
		for (Fase f : jogo.getFases()) {
			Tabuleiro t = f.getTabuleiro();
			// For each phase: number, board image, initial small and large pellets, board origin
			// x1,y1, cell width/mini cell width, ComeCome's sleep and the monsters' start
			// directions, then id:sleep for each monster.
			s.append(" | ").append(f.getNumero()).append(' ').append(f.getCaminhoImagemTabuleiro()).append(' ')
					.append(f.getNBolinhasIniciais()).append(' ').append(f.getNBolinhasGrandesIniciais()).append(' ')
					.append(t.getX1()).append(',').append(t.getY1()).append(' ').append(t.getLarguraCelula())
					.append('/').append(t.getLarguraMiniCelula()).append(' ')
					.append(f.getComeCome().getSleep()).append(' ')
					.append(java.util.Arrays.deepToString(f.getDirecoesIniciaisMonstrinhos()));
			for (Personagem m : f.getMonstrinhos()) {
				s.append(' ').append(m.getId()).append(':').append(m.getSleep());
			}
		}
		return s.toString();
	}

	@Test
	public void confLeVidasDificuldadeListasEFasesDosArquivos() {
		String conf = configurar(1024, 768);
		// For 1024 x 768 the first phase's board starts at 32,24, with 80-pixel cells split into
		// 20-pixel mini cells. Only the start of the second phase is checked.
		assertTrue(conf, conf.startsWith("3 2 53 13 | 1 img/tabuleiro/1/1.gif 158 4 32,24 80/20 25 "
				+ "[[1, 1, 1, 1, 4, 4, 4, 4], [4, 4, 4, 4], [3, 3, 3, 3, 4, 4, 4, 4], [3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4]]"
				+ " 1:30 2:35 3:40 4:45 | 2 img/tabuleiro/1/2.gif 141 4 "));
	}

	@Test
	public void tabuleiroDe4Por3ComCelulasEMiniCelulasInteiras() throws TabuleiroException {
		// With 12 cells across and 9 down in 720 x 540, cells of 56 give a 672 x 504 board. It is
		// centred with margins (720 - 672) / 2 = 24 and (540 - 504) / 2 = 18, and factor 4 splits
		// each cell into mini cells of 14.
		Tabuleiro t = new Tabuleiro(720, 540, 10, 12, 9, new int[] { 4, 3 });
		assertEquals(672, t.getLarguraTabuleiro());
		assertEquals(504, t.getAlturaTabuleiro());
		assertEquals(24, t.getX1());
		assertEquals(18, t.getY1());
		assertEquals(56, t.getLarguraCelula());
		assertEquals(14, t.getAlturaMiniCelula());
		// the first factor that fits wins, and a factor that needs a smaller board shrinks it
		t = new Tabuleiro(1024, 768, 10, 12, 9, new int[] { 7, 4 });
		assertEquals(7, t.getFatorMiniCelula());
		assertEquals(77 * 12, t.getLarguraTabuleiro());
		assertEquals(11, t.getLarguraMiniCelula());
		try {
			// A 100 x 50 window fits no board, and the exception text carries the window size.
			new Tabuleiro(100, 50, 10, 12, 9, new int[] { 4 });
			fail("nothing fits in 100 x 50");
		} catch (TabuleiroException e) {
			assertTrue(e.toString().contains("(100 x 50)"));
		}
	}

	@Test
	public void confUtilLeMatrizesEDirecoes() {
		// Rows are split on newlines and values on spaces. TRUE counts as true regardless of case,
		// and any other word, such as x, reads as false.
		boolean[][] b = ConfUtil.getVetorBoolean("true false TRUE\nfalse true x\n");
		assertArrayEquals(new boolean[] { true, false, true }, b[0]);
		assertArrayEquals(new boolean[] { false, true, false }, b[1]);
		assertArrayEquals(new int[] { 3, 4 }, ConfUtil.getVetorInteger("1 2\n3 4\n")[1]);
		// getVetorInteger gives null both for a non-number and for text whose last row has no
		// closing newline.
		assertNull(ConfUtil.getVetorInteger("1 a\n"));
		assertNull(ConfUtil.getVetorInteger("1 2"));
		// Each direction word is repeated 3 times, with frente read as 1, cima as 4 and traz as 3.
		// The words before the blank line fill the first monster's list, and traz fills the
		// second's.
		int[][] d = ConfUtil.getVetorDirecoesIniciaisMonstrinhos("frente cima\n\ntraz\nbaixo\n", 2, 3);
		assertArrayEquals(new int[] { 1, 1, 1, 4, 4, 4 }, d[0]);
		assertArrayEquals(new int[] { 3, 3, 3 }, d[1]);
	}

	@Test
	public void arquivoAusenteTambemNoClassPathTerminaNoDialogoComSaida1() throws Exception {
		// capturarSaida makes the exit status available in saida, which the last assertion reads.
		capturarSaida();
		String caminho = Conf.CAMINHO_JOGO;
		Conf.CAMINHO_JOGO = "conf/NAO_HA.PROPERTIES";
		// Configuration runs on its own thread so this thread can find and close the error dialog
		// that it opens.
		Thread configuracao = new Thread(() -> configurar(1024, 768));
		configuracao.start();
		esperar("the error dialog", 5000, () -> dialogo() != null);
		dialogo().dispose();
		configuracao.join(5000);
		Conf.CAMINHO_JOGO = caminho;
		assertEquals(Integer.valueOf(1), saida);
	}

	/**
	 * Returns the first showing JDialog among all the JVM's windows, or null when none is showing.
	 */
	private static JDialog dialogo() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return (JDialog) w;
			}
		}
		return null;
	}
}
