/*
 * Runs the game as a full-screen desktop window. main sizes the frame to the screen and builds the
 * game, input with joystick 1, the game handler and a window input handler. It passes the screen
 * size to Conf, shows the loading screen, then starts the game. Unlike the applet, the constructor
 * creates the audio and images, so they exist before main configures anything. Resource paths are
 * plain file paths resolved from the working directory.
 */
package italo.comecome;

import italo.comecome.audio.Audio;
import italo.comecome.conf.Conf;
import italo.comecome.entrada.Entrada;
import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.PainelPersonalizado;
import italo.comecome.gui.desenho.CarregamentoIT;
import italo.comecome.gui.desenho.Desenho;
import italo.comecome.gui.desenho.DesenhoCarregamento;
import italo.comecome.gui.desenho.DesenhoConcreto;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Jogo;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public class JogoFrame extends JFrame implements ContainerJogo {

	//---------------------------------------------------------
	
	private static final long serialVersionUID = 1L;
	
	//---------------------------------------------------------

	public static final String CAMINHO_IMAGEM_ABERTURA = "img/abertura/1.gif";
	public static final Color COR_FUNDO = Color.BLACK;
	/**
	 * A public, non-final static read once in main; it must be set before main runs to affect the
	 * window.
	 */
	public static boolean UNDECORATED = true;
	
	//---------------------------------------------------------
	
	private Desenho fundo = null;
	private PainelPersonalizado painelPersonalizado = null;
	private Audio audio;
	private Figura figura;
	
	//---------------------------------------------------------
	
	public static void main(String[] args){
		JogoFrame jogoFrame = new JogoFrame();
		jogoFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jogoFrame.setExtendedState(JFrame.MAXIMIZED_BOTH); 
		// setUndecorated is only allowed before the frame is first shown, so it comes before
		// setVisible.
		jogoFrame.setUndecorated(UNDECORATED);
		jogoFrame.setBackground(COR_FUNDO);
		// The frame takes the full screen size, and Conf below gets those same dimensions, so
		// boards scale to the screen.
		jogoFrame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		jogoFrame.setVisible(true);
		
		Figura figura = jogoFrame.getFigura();
		Audio audio = jogoFrame.getSom();
		Jogo jogo = new Jogo();
		Entrada entrada = new Entrada(jogoFrame);
		// Only this desktop entry creates joystick 1; the applet never does.
		entrada.criarJoystick1();
		HandlerJogo handlerJogo = new HandlerJogo(jogoFrame, entrada);
		// The window handler is registered on the keyboard only, after the general input listener
		// is added.
		HandlerEntradaJanela handlerEntradaJanela = new HandlerEntradaJanela(jogoFrame, jogo);

		Conf.getInstance().configurarJogo(
        	 jogo, 
        	 figura, 
        	 audio,
        	 jogoFrame.getSize().width,
        	 jogoFrame.getSize().height
    	);
		
		DesenhoCarregamento desenhoCarregamento = new DesenhoCarregamento(jogoFrame);
		desenhoCarregamento.carregar();

		jogo.addJogoListener(handlerJogo);
		entrada.addEntradaListener();
		entrada.addTecladoListener(handlerEntradaJanela);
		jogo.iniciar();
	}
	
	//---------------------------------------------------------
	
	public JogoFrame() {
		super();
		fundo = new DesenhoConcreto(this, CAMINHO_IMAGEM_ABERTURA);
		painelPersonalizado = new PainelPersonalizado(fundo);
		painelPersonalizado.setOpaque(false);
		super.setLayout(new GridLayout());
		super.setContentPane(painelPersonalizado);
		audio = new Audio(this);
		// Both are built here, so getFigura and getSom return usable objects as soon as the frame
		// exists.
		figura = new Figura(this);
	}

	//---------------------------------------------------------
	
	public void finalizar() {
		// Releases the window's resources and then ends the JVM.
		dispose();
		System.exit(0);
	}

	public URL getURL(String path) {
		try {
			// A relative path is resolved against the process working directory, so the game must
			// be launched from the folder holding img and the other resources. On failure this
			// returns null, which makes getInputStream and getCaminho throw NullPointerException.
			return new File(path).toURI().toURL();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void carregarImagens(CarregamentoIT carregamentoIT, int numeroArquivos, int nArquivosCarregados) {
		figura.carregarImagens(carregamentoIT, numeroArquivos, nArquivosCarregados);
	}

	@Override
	public void carregarSons(CarregamentoIT carregamentoIT, int numeroArquivos, int nArquivosCarregados) {
		audio.carregar(carregamentoIT, numeroArquivos, nArquivosCarregados);
	}

	public InputStream getInputStream(String path) throws IOException {
		URL url = getURL(path);
		return url.openStream();
	}
	
	public String getCaminho(String path) {
		URL url = getURL(path);
		return url.getPath();
	}

	public void playAudioClip(String clip) {
		audio.playAudioClip(clip);
	}

	public Image getImage(String path){
		// Toolkit takes the plain file path, so no URL is built here.
		return Toolkit.getDefaultToolkit().getImage(path);
	}

	public void desenhar(String caminhoImagem) {
		DesenhoConcreto dc = new DesenhoConcreto(this, caminhoImagem);
		getPainelPersonalizado().desenhar(dc);
	}
	
	//=========================================================
	
	public PainelPersonalizado getPainelPersonalizado() {
		return painelPersonalizado;
	}

	public Desenho getFundo() {
		return fundo;
	}
	
	public Container getContainer() {
		return this;
	}

	public Figura getFigura() {
		return figura;
	}
	
	public Audio getSom(){
		return audio;
	}

}
