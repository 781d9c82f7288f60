package italo.comecome.gui.desenho;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.PainelPersonalizado;
import italo.comecome.gui.figura.Imagem;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Essa classe desenha o tabuleiro, os personagens, as bolinhas e a mensagem do jogo.
 * 
 * 
 */
public class DesenhoTabuleiro implements Desenho
{

    /**
     * Para compatibilidade entre as versões.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Largura pequena das bolinhas.
     */
    private static final int LARGURA_BOLINHA = 7;

    /**
     * Altura pequena das bolinhas.
     */
    private static final int ALTURA_BOLINHA = 7;

    /**
     * Largura grande das bolinhas.
     */
    private static final int LARGURA_BOLINHA_GRANDE = 10;

    /**
     * Altura grande das bolinhas.
     */
    private static final int ALTURA_BOLINHA_GRANDE = 10;

    /**
     * Cor das bolinhas pequenas.
     */
    private static final Color COR_BOLINHA = Color.WHITE;

    /**
     * Cor das bolinhas grandes.
     */
    private static final Color COR_BOLINHA_GRANDE = Color.GREEN;

    /**
     * Mapa das imagens dos mounstrinhos.
     */
    private Map<Integer, Imagem> imagensMonstrinho = null;

    /**
     * Mapa das imagens do ComeCome.
     */
    private Map<Integer, Imagem> imagensComeCome = null;

    /**
     * The message image drawn over everything else. It is null when no message is shown.
     */
    private Imagem mensagemImg = null;

    /**
     * Matriz de bolinhas pequenas.
     */
    private boolean[][] bolinhas = null;

    /**
     * Matriz de bolinhas grandes.
     */
    private int[][] bolinhasGrandes = null;

    /**
     * O painel personalizado dessa classe.
     */
    private PainelPersonalizado painelPersonalizado;

    /**
     * Coordenada x do desenho.
     */
    private int x1;

    /**
     * Coordenada y do desenho.
     */
    private int y1;

    /**
     * Largura do desenho.
     */
    private int largura;

    /**
     * Altura do desenho.
     */
    private int altura;

    /**
     * Largura de uma célula do tabuleiro.
     */
    private int larguraCelula;

    /**
     * Altura de uma célula do tabuleiro.
     */
    private int alturaCelula;

    /**
     * Caminho do tabuleiro.
     */
    private String caminhoImagem;

    /**
     * O container do jogo.
     */
    private ContainerJogo container;

    /**
     * x1, y1, largura and altura place the board image in pixels. The cell sizes set the ball
     * spacing at half a cell.
     */
    public DesenhoTabuleiro(ContainerJogo container, int x1, int y1, int largura, int altura, int larguraCelula, int alturaCelula)
    {
        this.container = container;

        this.painelPersonalizado = container.getPainelPersonalizado();

        this.x1 = x1;

        this.y1 = y1;

        this.largura = largura;

        this.altura = altura;

        this.larguraCelula = larguraCelula;

        this.alturaCelula = alturaCelula;

        // The maps start empty rather than null, so the drawing code iterates over nothing until
        // images are added.
        novaListaImagensComeCome();

        novaListaImagensMonstrinho();
    }

    public void novaListaImagensMonstrinho()
    {
        this.imagensMonstrinho = new HashMap<Integer, Imagem>();
    }

    /**
     * Novo mapa para imagens do comecome.
     */
    public void novaListaImagensComeCome()
    {
        this.imagensComeCome = new HashMap<Integer, Imagem>();
    }

    /**
     * Define as bolinhas e redesenha o tabuleiro.
     * 
     * @param bolinhas As bolinhas pequenas.
     * @param bolinhasGrandes As bolinhas grandes.
     */
    public synchronized void desenharFiguras(boolean[][] bolinhas, int[][] bolinhasGrandes)
    {
        this.setBolinhas(bolinhas);

        this.setBolinhasGrandes(bolinhasGrandes);

        this.painelPersonalizado.desenhar(this);
    }

    public void desenharMensagem(String caminho, int largura, int altura)
    {
        this.mensagemImg = this.container.getFigura().novaImagem(caminho);

        // Every call builds a new Imagem from the path, replacing any message shown before.
        this.mensagemImg.setDim(largura, altura);

        this.painelPersonalizado.desenhar(this);
    }

    public void apagarMensagem()
    {
        // This does not request a repaint, so the message stays on screen until the next one.
        this.mensagemImg = null;
    }

    private void desenharTabuleiro(Graphics g)
    {
        // The board image path comes from setCaminhoImagem and must be set before the first paint.
        Imagem imagem = container.getFigura().novaImagem(this.caminhoImagem);

        imagem.setDim(largura, altura);

        imagem.setPosicao(this.x1, this.y1);

        imagem.desenhar(g, this.painelPersonalizado);
    }

    /**
     * Desenha as bolinhas na tela.
     * 
     * @param g {@link Graphics Graphics} para desenhar no {@link PainelPersonalizado PainelPersonalizado}.
     */
    private void desenharBolinhas(Graphics g)
    {
        // Nothing is drawn until both arrays have been set through desenharFiguras.
        if ((this.bolinhas != null) && (this.bolinhasGrandes != null))
        {
            Graphics2D g2d = (Graphics2D) g;

            g2d.setColor(COR_BOLINHA);

            for (int i = 0; i < this.bolinhas.length; i++)
            {
                // Every row is assumed to be as long as row 0.
                for (int j = 0; j < this.bolinhas[0].length; j++)
                {
                    if (this.bolinhas[i][j])
                    {
                        // Balls are spaced half a cell apart and offset by one step. For example,
                        // with 20-pixel cells column 0 is at x1 + 10 and column 3 at x1 + 40.
                        g2d.fillArc(this.x1 + ((j + 1) * this.larguraCelula / 2), this.y1 + ((i + 1) * this.alturaCelula / 2), LARGURA_BOLINHA, ALTURA_BOLINHA, 0, 360);
                    }
                }
            }

            g2d.setColor(COR_BOLINHA_GRANDE);

            for (int i = 0; i < this.bolinhasGrandes.length; i++)
            {
                // Each entry is a {row, column} pair. A negative value marks a big ball that is no
                // longer drawn.
                int l = this.bolinhasGrandes[i][0];

                int c = this.bolinhasGrandes[i][1];

                if ((l >= 0) && (c >= 0))
                {

                    g2d.fillArc(this.x1 + ((c + 1) * this.larguraCelula / 2), this.y1 + ((l + 1) * this.alturaCelula / 2), LARGURA_BOLINHA_GRANDE, ALTURA_BOLINHA_GRANDE, 0, 360);

                }
            }

        }
    }

    /**
     * Desenha as figuras.
     * 
     * @param g {@link Graphics Graphics} para desenhar no {@link PainelPersonalizado PainelPersonalizado}.
     */
    private void desenharFiguras(Graphics g)
    {

        // ComeCome images are drawn before the monster images, so monsters appear on top where they
        // overlap.
        desenharComeComes(g);

        desenharMonstrinhos(g);

    }

    /**
     * Desenha o personagem.
     * 
     * @param g {@link Graphics Graphics} para desenhar no {@link PainelPersonalizado PainelPersonalizado}.
     */
    private void desenharComeComes(Graphics g)
    {
        if ((this.imagensComeCome) != null)
        {
            // HashMap iteration order is not defined, so the drawing order between overlapping
            // images of the same kind is not fixed.
            for (Imagem imagem : this.imagensComeCome.values())
            {
                imagem.desenhar(g, this.painelPersonalizado);
            }
        }

    }

    /**
     * Desenha os mounstrinhos.
     * 
     * @param g {@link Graphics Graphics} para desenhar no {@link PainelPersonalizado PainelPersonalizado}.
     */
    private void desenharMonstrinhos(Graphics g)
    {
        if (this.imagensMonstrinho != null)
        {
            for (Imagem imagem : this.imagensMonstrinho.values())
            {
                imagem.desenhar(g, this.painelPersonalizado);
            }
        }

    }

    private void desenharMensagem(Graphics g)
    {
        if (this.mensagemImg != null)
        {
            // The message is centred again on every paint from its current size, so a move or
            // resize of the board is reflected.
            this.ajustarDimensaoMensagem();
            
            this.mensagemImg.desenhar(g, this.painelPersonalizado);
        }

    }

    /**
     * Centraliza a mensagem no tabuleiro.
     */
    private void ajustarDimensaoMensagem()
    {
        int larguraImagem = this.mensagemImg.getLargura();
        
        int alturaImagem = this.mensagemImg.getAltura();
        
        // For example, on a 400-pixel board at x1 = 50, a 200-pixel image is drawn at x = 150.
        int x = this.x1 + (this.largura-larguraImagem)/2;
        
        int y = this.y1 + (this.altura-alturaImagem)/2;
        
        this.mensagemImg.setPosicao(x, y);
        
        this.mensagemImg.setDim(larguraImagem, alturaImagem);
    }

    /**
     * Desenha a tabuleiro, as bolinhas, os personagens e a mensagem.
     * 
     * @param g {@link Graphics Graphics} para desenhar no {@link PainelPersonalizado PainelPersonalizado}.
     */
    @Override
    public void desenhar(Graphics g)
    {

        // The order defines the layers: board, then balls, then characters, and the message on
        // top.
        desenharTabuleiro(g);

        desenharBolinhas(g);

        desenharFiguras(g);

        desenharMensagem(g);

    }

    public boolean[][] getBolinhas()
    {
        return this.bolinhas;
    }

    /**
     * The array is stored as given, not copied. Later changes by the caller appear at the next
     * paint.
     */
    public void setBolinhas(boolean[][] bolinhas)
    {
        this.bolinhas = bolinhas;
    }

    public int[][] getBolinhasGrandes()
    {
        return this.bolinhasGrandes;
    }

    public void setBolinhasGrandes(int[][] bolinhasGrandes)
    {
        this.bolinhasGrandes = bolinhasGrandes;
    }

    public int getX1()
    {
        return x1;
    }

    public void setX1(int x1)
    {
        this.x1 = x1;
    }

    public int getY1()
    {
        return y1;
    }

    public void setY1(int y1)
    {
        this.y1 = y1;
    }

    public int getLargura()
    {
        return largura;
    }

    public void setLargura(int largura)
    {
        this.largura = largura;
    }

    public int getAltura()
    {
        return altura;
    }

    public void setAltura(int altura)
    {
        this.altura = altura;
    }

    public int getLarguraCelula()
    {
        return larguraCelula;
    }

    public void setLarguraCelula(int larguraCelula)
    {
        this.larguraCelula = larguraCelula;
    }

    public int getAlturaCelula()
    {
        return alturaCelula;
    }

    public void setAlturaCelula(int alturaCelula)
    {
        this.alturaCelula = alturaCelula;
    }

    public String getCaminhoImagem()
    {
        return caminhoImagem;
    }

    public void setCaminhoImagem(String caminhoImagem)
    {
        this.caminhoImagem = caminhoImagem;
    }

    /**
     * The live map is returned. Images put into it are drawn on the next paint.
     */
    public Map<Integer, Imagem> getImagensMonstrinho()
    {
        return imagensMonstrinho;
    }

    public void setImagensMonstrinho(Map<Integer, Imagem> imagensMonstrinho)
    {
        this.imagensMonstrinho = imagensMonstrinho;
    }

    public Map<Integer, Imagem> getImagensComeCome()
    {
        return imagensComeCome;
    }

    public void setImagensComeCome(Map<Integer, Imagem> imagensComeCome)
    {
        this.imagensComeCome = imagensComeCome;
    }

}
