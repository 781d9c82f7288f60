package italo.comecome.gui.figura;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.desenho.CarregamentoIT;

import java.awt.Image;

/**
 * Determina o caminho para qualquer figura atualmente utilizada pelo framework.
 */
public class Figura {

	// Caminho geral.
	public static final String	CAMINHO						= "img/";

	// Caminhos para as figuras de cada classe.

	public static final String	CAMINHO_ABERTURA			= "img/abertura/";

	public static final String	CAMINHO_MONSTRINHOS			= "img/monstrinhos/";

	public static final String	CAMINHO_COMECOME			= "img/comecome/";

	public static final String	CAMINHO_MENU				= "img/menu/";

	public static final String	CAMINHO_TABULEIRO			= "img/tabuleiro/";

	public static final String	CAMINHO_MENSAGENS			= "img/mensagens/";

	public static final String	CAMINHO_MENSAGENS_VIDAS		= "img/mensagens/vidas/";

	public static final String	MENSAGEM_GAMEOVER			= Figura.CAMINHO_MENSAGENS + "gameover.gif";

	public static final String	MENSAGEM_PASSOU				= Figura.CAMINHO_MENSAGENS + "passou.gif";

	public static final String	MENSAGEM_ZEROU				= Figura.CAMINHO_MENSAGENS + "zerou.gif";

	public static final String	MENSAGEM_PAUSA				= Figura.CAMINHO_MENSAGENS + "pausa.gif";

	// Extensao das figuras.
	public static final String	EXT							= ".gif";

	// Container no qual o jogo esta sendo exibido.
	private ContainerJogo		container;

	// Controla os carregamentos de imagens.
	private ConjuntoFigura		conjuntoFigura;

	// Array de caminhos completos para imagens.
	private String[]			caminhos					= null;

	// Controla o numero por trás do nome do arquivo.
	private int					numero						= 1;

	// Controla quantidade de imagens.
	private int					quantidade					= 3;

	/**
	 * Construtor que gerencia caminhos para as imagens.
	 * 
	 * @param container
	 *            container no qual o jogo esta exibindo.
	 */
	public Figura(ContainerJogo container) {
		// Loading and getImage fail until inicializar creates the ConjuntoFigura.
		this.container = container;
	}

	/**
	 * Guarda os caminhos e cria o conjunto de figuras que fara o carregamento das imagens.
	 * 
	 * @param caminhos
	 *            array de caminhos com o caminho completo as imagens.
	 */
	public void inicializar(String[] caminhos) {
		// Each call replaces the ConjuntoFigura, discarding images cached so far.
		this.caminhos = caminhos;
		conjuntoFigura = new ConjuntoFigura(container, caminhos);
	}

	/**
	 * Descobre o caminho para uma imagem, baseado nos parametros e no numero atual.
	 * 
	 * @param classe
	 *            classe qual a imagem pertence: a figura enviada pela classe chamadora.
	 * @param roupa
	 *            subpasta usada apenas quando o estado e "forte".
	 * @param direcao
	 *            direcao do personagem, pasta das imagens do ComeCome.
	 * @param estado
	 *            estado onde se encontra a imagem.
	 * @return imagem relacionada aos parâmetros.
	 */
	public Imagem novaImagem(String classe, String roupa, String direcao, String estado) {

		// Each call consumes one frame number. Callers that need matching frames must request
		// images in a fixed order.
		Imagem imagem;

		// Cada classe tem seu caminho.

		// Comecome precisa de carregar imagens dependendo da direcao.
		if (classe.equals("comecome")) {
			// The comecome path uses direcao as its folder and ignores roupa and estado. Example:
			// classe "comecome", direcao "x", numero 2 gives "img/comecome/x/2.gif".
			imagem = new Imagem(this, Figura.CAMINHO + classe + "/" + direcao + "/" + numero + Figura.EXT);
		}

		else {
			// O estado forte tem uma subpasta a mais.
			if (estado.equals("forte")) imagem = new Imagem(this, Figura.CAMINHO + classe + "/" + estado + "/" + roupa + "/"
					+ numero + Figura.EXT);
			else imagem = new Imagem(this, Figura.CAMINHO + classe + "/" + estado + "/" + numero + Figura.EXT);
		}

		// Incrementa o numero usado na imagem.
		numero = numero % quantidade + 1;

		// Before returning, numero cycles 1, 2, 3, 1... because quantidade is 3. For example, 3 %
		// 3 + 1 wraps back to 1.
		return imagem;
	}

	/**
	 * Cria uma nova imagem baseada em sua figura.
	 * 
	 * @param figura
	 *            arquivo da figura.
	 * @return instancia de imagem.
	 */
	public Imagem novaImagem(String figura) {
		// Builds the image from the given path and leaves numero unchanged.
		return new Imagem(this, figura);
	}

	/**
	 * Cria uma nova imagem baseada em um conjunto de imagens.
	 * 
	 * @param figura
	 *            nome do caminho.
	 * @param linhas
	 *            numero de linhas usado pelo conjunto de imagens.
	 * @param colunas
	 *            numero de colunas usadas pelo conjunto de imagens.
	 * @return instancia de conjunto de imagens para ser desenhado mais tarde.
	 */
	public Imagem novaImagem(String figura, int linhas, int colunas) {
		// The grid dimensions are handed to Imagem. The frame counter is untouched.
		return new Imagem(this, figura, linhas, colunas);
	}

	/**
	 * Carrega todas as imagens de uma vez e atualiza barra de progresso.
	 */
	public void carregarImagens(CarregamentoIT carregamentoIT, int total, int jaCarregado) {
		// Delegates to the current ConjuntoFigura, which reports progress for each path starting
		// after jaCarregado.
		conjuntoFigura.carregarImagens(carregamentoIT, total, jaCarregado);
	}

	/**
	 * Pega uma figura de um caminho indicado. Se for a primeira vez que o caminho esta sendo usado, então ele e carregado e
	 * armazenado na memória. Se o caminho ja tiver sido carregado, então a figura é coletada diretamente do mapa de caminho
	 * junto com sua respectiva figura.
	 * 
	 * @param caminho
	 *            caminho para a imagem.
	 * @return imagem carregada do caminho indicado.
	 */
	public Image getImage(String caminho) {
		// Goes through the shared cache, so every Imagem built by this Figura reuses loaded
		// images.
		return conjuntoFigura.getImagem(caminho);
	}

	public ConjuntoFigura getConjuntoFigura() {
		return conjuntoFigura;
	}

	public String[] getCaminhos() {
		return this.caminhos;
	}

	/**
	 * Only the stored array changes. The existing ConjuntoFigura keeps the paths given to
	 * inicializar.
	 */
	public void setCaminhos(String[] caminhos) {
		this.caminhos = caminhos;
	}
}
