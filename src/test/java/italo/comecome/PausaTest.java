package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.Personagem;
import italo.comecome.thread.Gerenciador;

import java.util.Arrays;

import org.junit.Test;

/**
 * Enter pauses and goes on, also while the monsters walk out of the house, and also when it goes
 * on after a character has seen the pause but before it waits.
 */
public class PausaTest {

	@Test
	public void enterParaTodosMostraAPausaEContinua() {
		JogoFrame janela = iniciarJogoFrame();
		final Fase fase = jogo(janela).getFases()[0];
		final Tabuleiro t = fase.getTabuleiro();
		final Personagem[] monstrinhos = fase.getMonstrinhos();
		tecla(janela, VK_ENTER);
		// threads[0] is ComeCome's thread, and threads[1] is the first monster's.
		final Thread[] threads = new Thread[2];
		esperar("the first monster's thread", 5000, () -> {
			// monstrinhosT stays null until the game starts the monsters.
			Thread[] t0 = (Thread[]) campo(Gerenciador.getInstance(), "monstrinhosT");
			threads[0] = (Thread) campo(Gerenciador.getInstance(), "comecomeT");
			threads[1] = t0 == null ? null : t0[0];
			return threads[1] != null && threads[1].isAlive();
		});
		// holding their locks keeps both threads between the flag and the wait while Enter goes on
		synchronized (fase.getComeCome()) {
			synchronized (monstrinhos[0]) {
				tecla(janela, VK_ENTER);
				// BLOCKED with esperar on the stack means the thread saw the pause and is stuck on
				// a monitor held here.
				esperar("ComeCome and the first monster to reach their pause", 3000,
						() -> threads[0].getState() == Thread.State.BLOCKED && naPausa(threads[0])
								&& threads[1].getState() == Thread.State.BLOCKED && naPausa(threads[1]));
				// This Enter resumes while both threads are still blocked, so they must not wait
				// forever once the locks go.
				tecla(janela, VK_ENTER);
			}
		}
		esperar("ComeCome and the first monster to go on", 3000, () -> !naPausa(threads[0]) && !naPausa(threads[1]));
		// Pauses again.
		tecla(janela, VK_ENTER);
		// a step already begun ends
		dormir(300);
		// The snapshot must stay identical 1.5 s later.
		String antes = posicoes(fase);
		dormir(1500);
		assertEquals(antes, posicoes(fase));
		// The board centre turns grey while paused.
		assertEquals(0x808080, cor(janela, t.getX1() + t.getLarguraTabuleiro() / 2, t.getY1() + t.getAlturaTabuleiro() / 2));
		tecla(janela, VK_ENTER);
		// The next monster leaving shows the house release goes on after the pause.
		esperar("the next monster to leave the house", 3000,
				() -> monstrinhos[2].getPosicao().getY() < 4 * t.getAlturaCelula());
		assertNotEquals(antes, posicoes(fase));
	}

	private static boolean naPausa(Thread thread) {
		// Matches a method named esperar in any class.
		return Arrays.toString(thread.getStackTrace()).contains(".esperar(");
	}

	private static String posicoes(Fase fase) {
		StringBuilder s = new StringBuilder();
		s.append(fase.getComeCome().getPosicao().getX()).append(',').append(fase.getComeCome().getPosicao().getY());
		for (Personagem p : fase.getMonstrinhos()) {
			s.append(' ').append(p.getPosicao().getX()).append(',').append(p.getPosicao().getY());
		}
		return s.toString();
	}
}
