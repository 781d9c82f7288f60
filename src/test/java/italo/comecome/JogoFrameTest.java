/*
 * Exercises a single JogoFrame through its menus in a fixed order. NAME_ASCENDING runs the tests a
 * to e and then z, and each test leaves the main menu on option 1 for the next one. iniciar
 * captures System.exit, starts the window through JogoFrame.main and takes the Jogo from its key
 * handlers. The tests send synthetic key presses and joystick events, then read the menu picture
 * shown, the colour on the panel and the game's difficulty. z closes the window, so it has to come
 * last.
 */
package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.gui.desenho.DesenhoCarregamento;
import italo.comecome.logica.Jogo;

import java.awt.Toolkit;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.centralnexus.input.JoystickListener;

/**
 * The desktop window and its menus, started through JogoFrame.main.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JogoFrameTest {

	/**
	 * Static fields, because every test works on the same window and game.
	 */
	private static JogoFrame janela;
	private static Jogo jogo;

	@BeforeClass
	public static void iniciar() {
		capturarSaida();
		janela = iniciarJogoFrame();
		jogo = jogo(janela);
	}

	@Test
	public void a_abreTelaCheiaCarregaTudoEMostraOMenu() {
		assertTrue(janela.isShowing());
		// Full screen: the frame's size equals the screen size.
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), janela.getSize());
		assertEquals("img/menu/1.gif", menu(janela));
		// 0xC00000 is the colour at the centre of the first menu picture.
		assertEquals(0xC00000, cor(janela, janela.getWidth() / 2, janela.getHeight() / 2));

		// A new loader on the same window loads every file again, and must reach 100 percent with
		// all files counted.
		DesenhoCarregamento carregamento = new DesenhoCarregamento(janela);
		carregamento.carregar();
		assertEquals(53 + 13, campo(carregamento, "nArquivosCarregados"));
		assertEquals(100, campo(carregamento, "porcentagem"));
		// UP then DOWN returns to option 1, so the next test starts there.
		tecla(janela, VK_UP);
		tecla(janela, VK_DOWN);
	}

	@Test
	public void b_menuPrincipalCiclaAsTresOpcoes() {
		// Each DOWN moves to the next option, wrapping from 3 back to 1.
		String[] esperados = { "img/menu/2.gif", "img/menu/3.gif", "img/menu/1.gif" };
		for (String esperado : esperados) {
			tecla(janela, VK_DOWN);
			assertEquals(esperado, menu(janela));
		}
		tecla(janela, VK_UP);
		assertEquals("img/menu/3.gif", menu(janela));
		tecla(janela, VK_DOWN);
	}

	@Test
	public void c_menuDeOpcoesMudaADificuldadeEVolta() {
		tecla(janela, VK_DOWN);
		tecla(janela, VK_ENTER);
		// The submenu pictures are named img/menu/2/<row>/<difficulty>.gif, so 2/1/2 is row 1 at
		// difficulty 2.
		assertEquals("img/menu/2/1/2.gif", menu(janela));
		tecla(janela, VK_RIGHT);
		tecla(janela, VK_RIGHT);
		assertEquals("img/menu/2/1/4.gif", menu(janela));
		// RIGHT from difficulty 4 wraps to 1, and the LEFT below wraps 1 back to 4.
		tecla(janela, VK_RIGHT);
		assertEquals("img/menu/2/1/1.gif", menu(janela));
		tecla(janela, VK_LEFT);
		assertEquals(4, jogo.getDificuldade());
		// On the second row the picture still shows 4 after LEFT, and the Enter below returns to
		// the main menu on option 2 with difficulty 4 kept.
		tecla(janela, VK_DOWN);
		tecla(janela, VK_LEFT);
		assertEquals("img/menu/2/2/4.gif", menu(janela));
		tecla(janela, VK_ENTER);
		assertEquals("img/menu/2.gif", menu(janela));
		assertEquals(4, jogo.getDificuldade());
		tecla(janela, VK_UP);
	}

	@Test
	public void d_joystickFazOMesmoNoMenu() {
		// Axis values act like the arrows and button mask 256 acts like Enter, as the menu picture
		// after each event shows. Difficulty 4, left over from test c, becomes 3 after an X axis
		// of -1.
		JoystickListener controlador = controlador1(jogo);
		controlador.joystickAxisChanged(joystick(0f, 1f, 0));
		assertEquals("img/menu/2.gif", menu(janela));
		controlador.joystickButtonChanged(joystick(0f, 0f, 256));
		assertEquals("img/menu/2/1/" + jogo.getDificuldade() + ".gif", menu(janela));
		controlador.joystickAxisChanged(joystick(-1f, 1f, 0));
		assertEquals("img/menu/2/1/3.gif", menu(janela));
		controlador.joystickAxisChanged(joystick(0f, 1f, 0));
		controlador.joystickButtonChanged(joystick(0f, 0f, 256 | 1));
		assertEquals("img/menu/2/2/3.gif", menu(janela));
		controlador.joystickButtonChanged(joystick(0f, 0f, 256));
		assertEquals("img/menu/2.gif", menu(janela));
		controlador.joystickAxisChanged(joystick(0f, -1f, 0));
		assertEquals("img/menu/1.gif", menu(janela));
	}

	@Test
	public void e_altEnterAlternaAMoldura() {
		// ALT is held through both Enters, so each Enter toggles the frame's decoration instead of
		// choosing a menu option.
		pressionar(janela, VK_ALT);
		tecla(janela, VK_ENTER);
		assertFalse(janela.isUndecorated());
		assertTrue(janela.isShowing());
		tecla(janela, VK_ENTER);
		assertTrue(janela.isUndecorated());
		soltar(janela, VK_ALT);
		assertEquals("img/menu/1.gif", menu(janela));
		// Toggling the decoration must not add handlers; the first key listener still holds two.
		List<?> listeners = (List<?>) campo(janela.getKeyListeners()[0], "listeners");
		assertEquals(2, listeners.size());
	}

	@Test
	public void z_escFechaAJanelaETerminaOPrograma() {
		// Esc calls System.exit, which the security manager records in saida and refuses with a
		// SecurityException.
		try {
			tecla(janela, VK_ESCAPE);
		} catch (SecurityException saiu) {
			// System.exit, refused by the test
		}
		assertEquals(Integer.valueOf(0), saida);
		assertFalse(janela.isDisplayable());
	}
}
