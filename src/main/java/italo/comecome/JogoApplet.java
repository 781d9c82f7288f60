/*
 * Runs the game as an applet. init starts a new thread that calls run. run fixes the size and
 * creates the game, images, sound and input. It configures everything through Conf using the
 * applet's size, shows the loading screen, wires the game handler and starts the game. Resources
 * are resolved against the applet's code base. The constructor only installs the opening image as
 * the background panel.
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
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

public class JogoApplet extends JApplet implements ContainerJogo, Runnable {

	//---------------------------------------------------------
	
	private static final long serialVersionUID = 1L;
	
	//---------------------------------------------------------
	
	public static final String CAMINHO_IMAGEM_ABERTURA = "img/abertura/1.gif";
	/**
	 * Set as the applet background; the custom panel is made non-opaque in the constructor.
	 */
	public static final Color COR_FUNDO = Color.BLACK;

	//---------------------------------------------------------
	
	private Desenho fundo = null;
	private PainelPersonalizado painelPersonalizado = null;
	private Audio audio;
	/**
	 * figura and audio stay null until run assigns them, so the loading methods below depend on
	 * run having reached those lines.
	 */
	private Figura figura;
	private Jogo jogo;
	
	//---------------------------------------------------------
	
	public JogoApplet() {
		super();
		fundo = new DesenhoConcreto(this, CAMINHO_IMAGEM_ABERTURA);
		painelPersonalizado = new PainelPersonalizado(fundo);
		painelPersonalizado.setOpaque(false);
		setBackground(COR_FUNDO);
		setLayout(new GridLayout());
		setContentPane(painelPersonalizado);
	}

	//---------------------------------------------------------
	
	public void run() {
		// Conf below reads getSize after this call, so the game is configured for 720 by 540.
		setSize(720, 540); // TODO: tirar hard-code
		setVisible(true);
		jogo = new Jogo();
		figura = new Figura(this);
		audio = new Audio(this);
		Entrada entrada = new Entrada(this);
		HandlerJogo handlerJogo = new HandlerJogo(this, entrada);
		Conf.getInstance().configurarJogo(
				jogo, figura, 
				audio, 
				getSize().width, 
				getSize().height);
		DesenhoCarregamento desenhoCarregamento = new DesenhoCarregamento(this);
		// Loading runs after figura and audio exist, because carregarImagens and carregarSons
		// dereference them.
		desenhoCarregamento.carregar();
		jogo.addJogoListener(handlerJogo);
		entrada.addEntradaListener();
		jogo.iniciar();
	}

	public void init() {
		// The whole setup and game run on this thread rather than on the thread that calls init.
		Thread thread = new Thread(this);
		thread.start();
	}
	
	public void start() {}
	
	public void stop() {}
	
	public void destroy() {
		// Ends the whole JVM; finalizar reaches this too.
		System.exit(0);
	}
	
	public void paint(Graphics g) {}
	
	//===================================================

	public void finalizar() {
		destroy();
	}

	public URL getURL(String path) {
		try {
			return new URL(getCodeBase(), path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// On a malformed URL this returns null, so getInputStream and getCaminho then throw
			// NullPointerException.
			return null;
		}
	}

	public void carregarImagens(CarregamentoIT carregamentoIT, int numeroArquivos, int nArquivosCarregados) {
		figura.carregarImagens(carregamentoIT, numeroArquivos, nArquivosCarregados);
	}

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
		// The image path is relative to the applet's code base, as in getURL.
		URL url = getCodeBase();
		return getImage(url, path);
	}

	public void desenhar(String caminhoImagem) {
		DesenhoConcreto dc = new DesenhoConcreto(this, caminhoImagem);
		getPainelPersonalizado().desenhar(dc);
	}
	
	//========================================================
	
	public Container getContainer(){
		return this;
	}

	public Figura getFigura() {
		return figura;
	}

	public Audio getSom() {
		return audio;
	}

	public PainelPersonalizado getPainelPersonalizado() {
		return painelPersonalizado;
	}

	public Desenho getFundo() {
		return fundo;
	}
}
