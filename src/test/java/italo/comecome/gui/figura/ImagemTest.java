/*
 * Loads one picture through a JogoFrame's Figura and draws it onto a blank 100 x 100 RGB image. It
 * checks pixels inside and just outside the expected area, first for a single Imagem and then for
 * a grid of copies.
 */
package italo.comecome.gui.figura;

import static org.junit.Assert.*;

import italo.comecome.JogoFrame;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * An Imagem draws the loaded picture where and as large as it is set.
 */
public class ImagemTest {

	private static final String VERMELHA = "img/menu/1.gif";

	@Test
	public void desenhaNaPosicaoENaDimensaoDefinidas() {
		JogoFrame janela = new JogoFrame();
		Figura figura = janela.getFigura();
		figura.inicializar(new String[] { VERMELHA });
		// The empty callback ignores load progress.
		figura.carregarImagens(carregados -> { }, 1, 0);
		BufferedImage tela = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);

		Imagem imagem = figura.novaImagem(VERMELHA);
		imagem.setPosicao(10, 20);
		imagem.setDim(30, 40);
		imagem.desenhar(tela.getGraphics(), janela);
		// Placed at (10, 20) with size 30 x 40, the picture covers x 10..39 and y 20..59. The mask
		// drops alpha, and pixels it does not touch stay black.
		assertEquals(0xC00000, tela.getRGB(10, 20) & 0xFFFFFF);
		assertEquals(0xC00000, tela.getRGB(39, 59) & 0xFFFFFF);
		assertEquals(0, tela.getRGB(40, 20) & 0xFFFFFF);
		assertEquals(0, tela.getRGB(10, 60) & 0xFFFFFF);
		assertEquals(0, tela.getRGB(9, 19) & 0xFFFFFF);

		// a set of 2 rows and 3 columns of the picture, side by side
		tela = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// Three columns and two rows of 10 x 5 each cover x 0..29 and y 0..9, so setDim sizes a
		// single copy.
		Imagem conjunto = figura.novaImagem(VERMELHA, 2, 3);
		conjunto.setPosicao(0, 0);
		conjunto.setDim(10, 5);
		conjunto.desenhar(tela.getGraphics(), janela);
		assertEquals(0xC00000, tela.getRGB(29, 9) & 0xFFFFFF);
		assertEquals(0, tela.getRGB(30, 0) & 0xFFFFFF);
		assertEquals(0, tela.getRGB(0, 10) & 0xFFFFFF);
	}
}
