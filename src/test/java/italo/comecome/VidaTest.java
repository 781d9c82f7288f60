/*
 * Drives the running game window through a lost life and then a lost game, checking the board, the
 * message colours drawn at the board's centre and the menu that follows. The class-level setup
 * opens the window, keeps the first phase and its board in static fields and presses Enter. Both
 * tests then share that one game, so the name order fixed on the class makes the game-over test
 * start from the phase the first test restarted.
 */
package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;
import italo.comecome.personagem.Posicao;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A strong monster catches ComeCome: a life lost and the phase restarted, then game over and the
 * menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VidaTest {

	private static JogoFrame janela;
	private static Jogo jogo;
	private static Fase fase;
	private static Tabuleiro t;

	@BeforeClass
	public static void iniciar() {
		janela = iniciarJogoFrame();
		jogo = jogo(janela);
		fase = jogo.getFases()[0];
		t = fase.getTabuleiro();
		tecla(janela, VK_ENTER);
	}

	@Test
	public void a_perdeUmaVidaEAFaseRecomecaComAsBolinhasComidas() {
		final ComeCome comeCome = fase.getComeCome();
		// Waits for the pellet count to drop below 157 while the phase runs, so part of the board
		// is eaten before the catch.
		esperar("ComeCome to eat", 3000, () -> fase.isExecutando() && fase.getNBolinhas() < 157);
		// the last monster, still in the house, is put on ComeCome
		fase.getMonstrinhos()[3].setPosicao(comeCome.getPosicao());
		esperar("the catch", 1000, () -> jogo.getNVidasAtual() == 2);
		esperar("the lives message", 1000, () -> cor(janela, centroX(), centroY()) == 0xC06000);
		int restantes = fase.getNBolinhas();
		final Posicao pego = comeCome.getPosicao();
		// The restart shows as getPosicao returning a different object from the one held at the
		// catch, compared by reference rather than by coordinates.
		esperar("the restart", 6000, () -> fase.isExecutando() && comeCome.getPosicao() != pego);
		// After the restart ComeCome is back at y = 7 cell heights and no further than 6 cells
		// from the left. The pellet count may only have fallen, so eaten pellets are not put back.
		assertEquals(7 * t.getAlturaCelula(), comeCome.getPosicao().getY());
		assertTrue(comeCome.getPosicao().getX() <= 6 * t.getLarguraCelula());
		assertTrue(fase.getNBolinhas() <= restantes);
		// the monsters that had not left yet walk out again and then move on their own
		final Personagem segundo = fase.getMonstrinhos()[1];
		// Leaving the house shows as y going above 4 cell heights. The monster must then leave the
		// cell at column 5, row 3, showing that it moves on by itself.
		esperar("the second monster out", 3000, () -> segundo.getPosicao().getY() < 4 * t.getAlturaCelula());
		esperar("the second monster to move on", 2000, () -> segundo.getPosicao().getY() != 3 * t.getAlturaCelula()
				|| segundo.getPosicao().getX() != 5 * t.getLarguraCelula());
	}

	@Test
	public void b_semVidasEGameOverEMenu() {
		// Starts only once the phase restarted by the previous test runs again.
		esperar("a running phase", 6000, () -> fase.isExecutando());
		// With one life left, a monster made strong and placed on ComeCome ends the game.
		jogo.setNVidasAtual(1);
		Personagem monstrinho = fase.getMonstrinhos()[0];
		((Monstrinho) monstrinho).setEstado(Monstrinho.FORTE);
		monstrinho.setPosicao(fase.getComeCome().getPosicao());
		esperar("the game over message", 3000, () -> cor(janela, centroX(), centroY()) == 0xA00000);
		assertTrue(jogo.isFimJogo());
		// Game over leads back to the menu, recognised by the picture path it shows.
		esperar("the menu", 12000, () -> "img/menu/1.gif".equals(menu(janela)));
		// controller 1 holds the menu handler alone, so one press of the button pauses once
		final List<?> listeners = (List<?>) campo(controlador1(jogo), "listeners");
		esperar("the menu handler on controller 1", 1000,
				() -> !listeners.isEmpty() && listeners.get(listeners.size() - 1) instanceof HandlerEntradaMenuJogo);
		assertEquals(1, listeners.size());
		// Button mask 256 on controller 1 starts a new game from the menu. Once ComeCome has moved
		// past 5 cells, the same press pauses play, which shows on the first monster's stop flag.
		controlador1(jogo).joystickButtonChanged(joystick(0f, 0f, 256));
		esperar("the new game", 3000, () -> fase.isExecutando() && fase.getComeCome().getPosicao().getX() > 5 * t.getLarguraCelula());
		controlador1(jogo).joystickButtonChanged(joystick(0f, 0f, 256));
		assertTrue(((Monstrinho) fase.getMonstrinhos()[0]).isParar());
	}

	/**
	 * Pixel column at the board's centre: the left edge plus half the board width, rounded down by
	 * integer division.
	 */
	private static int centroX() {
		return t.getX1() + t.getLarguraTabuleiro() / 2;
	}

	/**
	 * Pixel row at the board's centre, worked out the same way from the top edge and the board
	 * height.
	 */
	private static int centroY() {
		return t.getY1() + t.getAlturaTabuleiro() / 2;
	}
}
