package italo.comecome.audio;

import italo.comecome.gui.ContainerJogo;
import italo.comecome.gui.desenho.CarregamentoIT;

import java.applet.AudioClip;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;

public class Audio {
	
	//constante que representa o caminho dos audio clips
	public static final String CAMINHO = "audio/";
	public static final String CAMINHO_FASE = "audio/fase/";
	public static final String CAMINHO_VIDA = "audio/vida/";
	public static final String EXT = ".wav";
	public static final String COMEU			= CAMINHO + "comeu" + EXT;
	public static final String COMEUBG			= CAMINHO + "comeubg" + EXT;
	public static final String OOH				= CAMINHO + "ooh" + EXT;
	public static final String OOPS				= CAMINHO + "oops" + EXT;
	public static final String GAMEOVER			= CAMINHO + "gameover" + EXT;
	public static final String PASSOU			= CAMINHO + "passou" + EXT;
	public static final String ZEROU			= CAMINHO + "zerou" + EXT;
	public static final String RISADAMALIGNA	= CAMINHO + "risadamaligna" + EXT;
	public static final String WOODY			= CAMINHO + "woody" + EXT;
	
	//colecao de audio clips jah criados
	private Map<String, AudioClip> clips = new HashMap<String, AudioClip>();
	
	//referencia para o container do jogo
	private ContainerJogo container;
	
	//array que armazena os caminhos de todos os audio clips usados
	private String[] caminhos;
	
	public Audio(ContainerJogo container){
		this.container = container;
	}
	
	//inicializa os sons
	public void inicializar(String[] caminhos){
		// Must run before carregar, which reads this array and throws NullPointerException if it
		// is still null.
		this.caminhos = caminhos;
	}
	
	//carrega os sons
	public void carregar(CarregamentoIT carregamento, int total, int pre_update){
		// Progress goes up by one per clip, starting at pre_update, so with pre_update 10 and 3
		// paths carregamento gets 11, 12 and 13.
		int pos_update = pre_update;
		
		for(int i = 0; i < caminhos.length; i++){
			clips.put(caminhos[i], novoAudioClip(caminhos[i]));
			carregamento.carregado( ++pos_update );
		}
	}
	
	//toca o AudioClip que representa aquele caminho
	public void playAudioClip(String caminho_audio){
		AudioClip audioClip;
		
		//verifica se o audio jah foi criado
		if(clips.containsKey(caminho_audio)) {
			audioClip = clips.get(caminho_audio);
		}
		else { //se nao foi cria um novo
			audioClip = novoAudioClip( caminho_audio );
		}
		playAudioClip(audioClip);
	}
	
	//cria o audio e retorna
	public AudioClip novoAudioClip(String caminho_audio){
		// The path is relative; the container turns it into the URL the clip is read from.
		return(JApplet.newAudioClip(container.getURL(caminho_audio)));
	}
	
	//toca o audio clip
	public void playAudioClip(AudioClip audioClip){
		audioClip.play();
	}
	
	//retorna os caminhos
	public String[] getCaminhos(){
		return(caminhos);
	}
	
	//altera os caminhos
	public void setCaminhos(String[] caminhos){
		this.caminhos = caminhos;
	}
}
