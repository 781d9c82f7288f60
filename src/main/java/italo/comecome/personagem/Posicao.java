package italo.comecome.personagem;

/**
 * Posicao de um personagem em pixels, a partir do canto superior esquerdo do tabuleiro.
 */
public class Posicao {

	/**
	 * There are no setters, so a Posicao never changes once built.
	 */
	private int x;
	private int y;

	public Posicao(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
