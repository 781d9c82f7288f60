/*
 * Drives the game applet through the host example, loaded by reflection, as a browser would. abrir
 * runs the example's main, takes the applet from the newest frame and waits until the menu's key
 * handler is registered. The first test checks the size, starts a game with Enter and waits for
 * ComeCome to move; the second chooses the third menu option and expects exit status 0.
 * capturarSaida runs once for the class, so the exit is recorded in saida and refused.
 */
package italo.comecome;

import static italo.comecome.Partida.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import italo.comecome.gui.desenho.DesenhoTabuleiro;
import italo.comecome.logica.Jogo;
import italo.comecome.personagem.ComeCome;

import java.awt.Frame;
import java.util.List;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The applet, run by its host example as a browser would.
 */
public class AppletTest {

	@BeforeClass
	public static void capturar() {
		capturarSaida();
	}

	@Test
	public void initMostraOMenuEJogaComOsArquivosDaBaseDeCodigo() throws Exception {
		final JogoApplet applet = abrir();
		assertEquals(720, applet.getWidth());
		assertEquals(540, applet.getHeight());
		tecla(applet, VK_ENTER);
		esperar("the board", 3000, () -> applet.getPainelPersonalizado().getDesenho() instanceof DesenhoTabuleiro);
		DesenhoTabuleiro tabuleiro = (DesenhoTabuleiro) applet.getPainelPersonalizado().getDesenho();
		// 672 is 12 cells of 56 pixels inside the 720 by 540 applet.
		assertEquals(672, tabuleiro.getLargura());
		final ComeCome comeCome = ((Jogo) campo(applet, "jogo")).getFaseAtual().getComeCome();
		final int x = comeCome.getPosicao().getX();
		// The x read before the wait is the reference, so any change shows the game loop is moving
		// ComeCome.
		esperar("ComeCome to move", 2000, () -> comeCome.getPosicao().getX() != x);
	}

	@Test
	public void opcao3Termina() throws Exception {
		JogoApplet applet = abrir();
		// From option 1, UP wraps around to option 3.
		tecla(applet, VK_UP);
		assertEquals("img/menu/3.gif", menu(applet));
		try {
			tecla(applet, VK_ENTER);
		} catch (SecurityException saiu) {
			// System.exit, refused by the test
		}
		// saida holds the status of the refused System.exit call.
		assertEquals(Integer.valueOf(0), saida);
	}

	private static JogoApplet abrir() throws Exception {
		// the example lies in the unnamed package
		Class.forName("HospedeiroApplet").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		Frame[] frames = Frame.getFrames();
		// The host's frame is the newest one, so the last entry of Frame.getFrames is taken; index
		// 0 of its content pane is the applet the host added.
		final JogoApplet applet = (JogoApplet) ((JFrame) frames[frames.length - 1]).getContentPane().getComponent(0);
		// init may still be building the menu when main returns, so the test waits until the first
		// key listener holds at least one handler.
		esperar("the menu", 10000, () -> applet.getKeyListeners().length > 0
				&& ((List<?>) campo(applet.getKeyListeners()[0], "listeners")).size() > 0);
		assertEquals("img/menu/1.gif", menu(applet));
		return applet;
	}
}
