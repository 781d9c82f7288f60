/*
 * Checks the shipped data against itself and against the paths the code builds, with no window.
 * The constructor loads a game, figures and audio through Conf at 1024 by 768, and each test reads
 * the result. The first test checks each phase's array sizes and counts, then walks the cells
 * reachable from the first door to find dead ends and dots out of reach. The second builds every
 * image and sound path the game asks for, requires each one to be in the figure or audio lists,
 * and requires every listed path to exist as a file.
 */
package italo.comecome;

import static org.junit.Assert.*;

import italo.comecome.audio.Audio;
import italo.comecome.conf.Conf;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.util.PersonagemUtil;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The shipped data agree with themselves and with the paths the code builds.
 */
public class DadosTest {

	private final Jogo jogo = new Jogo();
	/**
	 * Figura and Audio get null here; the tests read only the path lists they hold after
	 * configuration.
	 */
	private final Figura figura = new Figura(null);
	private final Audio audio = new Audio(null);

	public DadosTest() {
		// JUnit makes a new instance for each test method, so each test configures a fresh game.
		Conf.getInstance().configurarJogo(jogo, figura, audio, 1024, 768);
	}

	@Test
	public void fasesContamSuasBolinhasETemTamanhosESemBecos() {
		for (Fase fase : jogo.getFases()) {
			int nV = fase.getTabuleiro().getNCelulasVertical();
			int nH = fase.getTabuleiro().getNCelulasHorizontal();
			assertEquals(nV, fase.getHorizontalLivre().length);
			assertEquals(nH, fase.getHorizontalLivre()[0].length);
			assertEquals(nH + 1, fase.getVerticalLivre()[0].length);
			// Dots sit on a grid twice as fine as the cells, so cell (l, c) covers dot rows 2l and
			// 2l + 1 and dot columns 2c and 2c + 1. The reach check below relies on this through l
			// / 2 and c / 2.
			assertEquals(2 * nV, fase.getBolinhasIniciais().length);
			assertEquals(2 * nH, fase.getBolinhasIniciais()[0].length);
			assertEquals(fase.getNBolinhasGrandesIniciais(), fase.getBolinhasGrandesIniciais().length);
			assertEquals(fase.getMonstrinhos().length, fase.getPosicoesIniciaisMonstrinhos().length);

			// every cell a monster reaches from the door has two open sides or more
			boolean[][] alcancada = new boolean[nV][nH];
			ArrayDeque<int[]> fila = new ArrayDeque<int[]>();
			// The search starts at the cell one row above the first door's indices.
			fila.add(new int[] { fase.getIndicesPortas()[0][0] - 1, fase.getIndicesPortas()[0][1] });
			while (!fila.isEmpty()) {
				int[] celula = fila.poll();
				int l = celula[0], c = celula[1];
				// A cell can be queued by several neighbours, so a cell already reached is skipped
				// instead of being checked twice.
				if (alcancada[l][c]) {
					continue;
				}
				alcancada[l][c] = true;
				int lados = 0;
				// Direction d queues vizinhas[d - 1]: right, down, left, up. Columns wrap modulo
				// nH, so with nH = 12, column 11 going right reaches column 0 through the tunnel.
				int[][] vizinhas = { { l, (c + 1) % nH }, { l + 1, c }, { l, (c + nH - 1) % nH }, { l - 1, c } };
				for (int direcao = 1; direcao <= 4; direcao++) {
					if (fase.isCelulaLivre(l, c, direcao)) {
						lados++;
						fila.add(vizinhas[direcao - 1]);
					}
				}
				assertTrue("dead end at " + l + "," + c, lados >= 2);
			}
			int bolinhas = 0;
			for (int l = 0; l < 2 * nV; l++) {
				for (int c = 0; c < 2 * nH; c++) {
					if (fase.getBolinhasIniciais()[l][c]) {
						bolinhas++;
						// Every dot must lie in a cell reached from the door, or it could never be
						// eaten.
						assertTrue("dot out of reach at " + l + "," + c, alcancada[l / 2][c / 2]);
					}
				}
			}
			// The dots counted must match the phase's stored initial count.
			assertEquals(fase.getNBolinhasIniciais(), bolinhas);
		}
	}

	@Test
	public void todaImagemESomQueOCodigoPedeExisteENasListas() {
		List<String> imagens = Arrays.asList(figura.getCaminhos());
		List<String> sons = Arrays.asList(audio.getCaminhos());
		StringBuilder pedidos = new StringBuilder("img/abertura/1.gif img/menu/1.gif img/menu/2.gif img/menu/3.gif");
		for (int opcao = 1; opcao <= 2; opcao++) {
			for (int dificuldade = 1; dificuldade <= 4; dificuldade++) {
				pedidos.append(" img/menu/2/" + opcao + "/" + dificuldade + ".gif");
			}
		}
		for (String mensagem : new String[] { "pausa", "passou", "zerou", "gameover" }) {
			pedidos.append(" img/mensagens/" + mensagem + ".gif");
		}
		// The lives pictures and sounds run from 1 to one below the starting lives; with 3 lives,
		// for example, numbers 1 and 2 are requested.
		for (int vidas = 1; vidas < jogo.getNVidas(); vidas++) {
			pedidos.append(" img/mensagens/vidas/" + vidas + ".gif audio/vida/" + vidas + ".wav");
		}
		for (String som : new String[] { "comeu", "comeubg", "ooh", "oops", "passou", "zerou", "woody", "gameover", "risadamaligna" }) {
			pedidos.append(" audio/" + som + ".wav");
		}
		for (Fase fase : jogo.getFases()) {
			pedidos.append(" " + fase.getCaminhoImagemTabuleiro() + " audio/fase/" + fase.getNumero() + ".wav");
			for (int n = 1; n <= 3; n++) {
				for (int direcao = 1; direcao <= 4; direcao++) {
					// ComeCome has pictures 1 to 3 for each direction 1 to 4, named by
					// PersonagemUtil. Monsters have pictures 1 to 3 for each state 2 to 4, plus
					// one set per monster id in the strong state.
					pedidos.append(" img/comecome/" + PersonagemUtil.getDirecao(direcao) + "/" + n + ".gif");
				}
				for (int estado = 2; estado <= 4; estado++) {
					pedidos.append(" img/monstrinhos/" + PersonagemUtil.getEstado(estado) + "/" + n + ".gif");
				}
				for (Personagem monstrinho : fase.getMonstrinhos()) {
					pedidos.append(" img/monstrinhos/forte/" + monstrinho.getId() + "/" + n + ".gif");
				}
			}
		}
		// Paths are split on spaces, so none may contain a space. Paths repeated by the per-phase
		// loop are only checked again.
		for (String caminho : pedidos.toString().split(" ")) {
			assertTrue(caminho + " listed", imagens.contains(caminho) || sons.contains(caminho));
		}
		for (String caminho : imagens) {
			// Files resolve against the working directory, so the test must run from the
			// repository root.
			assertTrue(caminho, new File(caminho).isFile());
		}
		for (String caminho : sons) {
			assertTrue(caminho, new File(caminho).isFile());
		}
	}
}
