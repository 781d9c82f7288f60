package italo.comecome.gui.figura;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Uma imagem, dada pelo seu caminho, com posicao e dimensao, que se desenha. Um conjunto de
 * imagens repete a mesma imagem em linhas e colunas, lado a lado a partir da posicao.
 */
public class Imagem {

	// Imagem vinda do cache da figura.
	private Image imagem;

	// Linhas e colunas do conjunto de imagens; uma imagem simples tem 1 e 1.
	private int linhas;
	private int colunas;

	/**
	 * Position and size stay 0 until set. Drawing before setDim draws every copy at zero size.
	 */
	private int x = 0;
	private int y = 0;
	private int largura = 0;
	private int altura = 0;

	public Imagem(Figura figura, String caminho) {
		this(figura, caminho, 1, 1);
	}

	public Imagem(Figura figura, String caminho, int linhas, int colunas) {
		this.imagem = figura.getImage(caminho);
		this.linhas = linhas;
		this.colunas = colunas;
	}

	public void setPosicao(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setDim(int largura, int altura) {
		this.largura = largura;
		this.altura = altura;
	}

	public int getLargura() {
		return largura;
	}

	public int getAltura() {
		return altura;
	}

	/**
	 * Desenha cada copia na dimensao definida, a partir da posicao.
	 */
	public void desenhar(Graphics g, ImageObserver observador) {
		for (int i = 0; i < linhas; i++) {
			for (int j = 0; j < colunas; j++) {
				// Copies tile with no gaps: copy (i, j) starts at x + j * largura, y + i * altura.
				// A 2 by 3 set of 40 by 30 from (10, 20) covers 120 by 60, with the last copy at
				// (90, 50).
				g.drawImage(imagem, x + j * largura, y + i * altura, largura, altura, observador);
			}
		}
	}

}
