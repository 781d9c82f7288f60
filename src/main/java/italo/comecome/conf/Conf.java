/*
 * Reads the game's setup from files under the working directory and fills a Jogo, a Figura and an
 * Audio with it. configurarJogo loads JOGO.PROPERTIES, hands the whitespace-separated paths in
 * IMAGENS.BIN and SONS.BIN to figura.inicializar and audio.inicializar, then sets lives,
 * difficulty and the phase array. Each phase n, counted from 1, is read from conf/fases/n/, and
 * its grid files are parsed by ConfUtil. Every file is opened through abrir, and a single shared
 * instance is reached through getInstance.
 */
package italo.comecome.conf;

import italo.comecome.audio.Audio;
import italo.comecome.gui.figura.Figura;
import italo.comecome.logica.Fase;
import italo.comecome.logica.Jogo;
import italo.comecome.logica.Tabuleiro;
import italo.comecome.logica.TabuleiroException;
import italo.comecome.personagem.ComeCome;
import italo.comecome.personagem.Monstrinho;
import italo.comecome.personagem.Personagem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * The path and key fields are static but not final, so any value reassigned before configurarJogo
 * runs changes which files it opens.
 */
public class Conf {
	
	//constantes referente a caminhos
	public static String CAMINHO_IMAGENS_TABULEIRO = "img/tabuleiro/1/";
	public static String EXTENCAO_IMAGENS_TABULEIRO = ".gif";
	public static String CAMINHO_JOGO = "conf/JOGO.PROPERTIES";
	public static String CAMINHO_IMAGENS = "conf/IMAGENS.BIN";
	public static String CAMINHO_SONS = "conf/SONS.BIN";
	public static String CAMINHO_FASES = "conf/fases/";
	public static String NOME_ARQUIVO_FASE = "/FASE.PROPERTIES";
	public static String NOME_ARQUIVO_HORIZONTAL_LIVRE = "/HORIZONTAL_LIVRE.BIN";
	public static String NOME_ARQUIVO_VERTICAL_LIVRE = "/VERTICAL_LIVRE.BIN";
	public static String NOME_ARQUIVO_BOLINHAS = "/BOLINHAS.BIN";
	public static String NOME_ARQUIVO_BOLINHAS_GRANDES = "/BOLINHAS_GRANDES.BIN";
	public static String NOME_ARQUIVO_INDICES_PORTAS = "/INDICES_PORTAS.BIN";
	public static String NOME_ARQUIVO_DIRECOES_INICIAIS_MONSTRINHOS = "/DIRECOES_INICIAIS_MONSTRINHOS.BIN";
	public static String NOME_ARQUIVO_POSICOES_CELULAS_INICIAIS_COMECOME = "/POSICOES_CELULAS_INICIAIS_COMECOME.BIN";
	public static String NOME_ARQUIVO_POSICOES_CELULAS_INICIAIS_MONSTRINHOS = "/POSICOES_CELULAS_INICIAIS_MONSTRINHOS.BIN";
	//constantes referente as chaves das propriedades
	public static String PROPRIEDADE_NUMERO_DE_VIDAS = "numerodevidas";
	public static String PROPRIEDADE_DIFICULDADE = "dificuldade";
	public static String PROPRIEDADE_NUMERO_DE_FASES = "numerodefases";
	public static String PROPRIEDADE_NUMERO_DE_BOLINHAS = "numerodebolinhas";
	public static String PROPRIEDADE_NUMERO_DE_BOLINHAS_GRANDES = "numerodebolinhasgrandes";
	public static String PROPRIEDADE_SLEEP_COMECOME = "sleepcomecome";
	public static String PROPRIEDADE_SLEEP_MONSTRINHOS = "sleepmonstrinhos";
	public static String PROPRIEDADE_INDICES_MONSTRINHOS = "indicesmonstrinhos";
	public static String PROPRIEDADE_NUMERO_DE_MONSTRINHOS = "numerodemonstrinhos";
	public static String PROPRIEDADE_NUMERO_DE_CELULAS_NA_HORIZONTAL = "numerocelulashorizontal";
	public static String PROPRIEDADE_NUMERO_DE_CELULAS_NA_VERTICAL = "numerocelulasvertical";
	public static String PROPRIEDADE_FATOR_DIMENSAO_INICIAL = "fatordimensaoinicial";
	public static String PROPRIEDADE_FATORES_MINI_CELULA = "fatoresminicelula";
	
	/**
	 * Created eagerly when the class loads; the constructor takes no arguments and sets no state.
	 */
	private static Conf conf = new Conf();
	
	public static Conf getInstance(){
		return(conf);
	}
	
	public void configurarJogo(Jogo jogo, Figura figura, Audio audio, int w_screen, int h_screen){
		try{
			Properties prop = new Properties();
			// The properties stream is closed by try-with-resources; the .BIN streams below are
			// closed inside ConfUtil.getConteudoArquivo instead.
			try(InputStream entrada = abrir(CAMINHO_JOGO)){ prop.load(entrada); }
			
			String nvidas = prop.getProperty(PROPRIEDADE_NUMERO_DE_VIDAS);
			String dificuldade = prop.getProperty(PROPRIEDADE_DIFICULDADE);
			String nfases = prop.getProperty(PROPRIEDADE_NUMERO_DE_FASES);
			
			//carrega conteudo do arquivo de imagens
			String conteudo_imagens = ConfUtil.getConteudoArquivo(abrir(CAMINHO_IMAGENS));
			//carrega conteudo do arquivo de sons
			String conteudo_sons = ConfUtil.getConteudoArquivo(abrir(CAMINHO_SONS));
			
			//carrega imagens
			carregarImagens(figura, conteudo_imagens);
			//carrega sons
			carregarSons(audio, conteudo_sons);
			
			// Integer.parseInt on a missing key (null) or on non-numeric text throws
			// NumberFormatException, which reaches the generic catch; by then images and sounds
			// have already been initialized.
			jogo.setNVidas( Integer.parseInt(nvidas) );
			jogo.setDificuldade( Integer.parseInt(dificuldade) );
			jogo.setFases( getFases(jogo, w_screen, h_screen, Integer.parseInt(nfases)) );
			
		}catch(FileNotFoundException e){
			// A missing file anywhere in the chain, including in any phase folder, hands the same
			// arguments to Conf2's instance instead of failing.
			Conf2.getInstance().configurarJogo(jogo, figura, audio, w_screen, h_screen);			
		}catch(AccessControlException e){
			Conf2.getInstance().configurarJogo(jogo, figura, audio, w_screen, h_screen);
		}catch(Exception e){
			e.printStackTrace();
			// The message passed is the stack trace array, so the dialog shows one frame per
			// element rather than the exception's message.
			JOptionPane.showMessageDialog(null, e.getStackTrace(), "Falha na Configura\u00e7\u00e3o", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}
	
	//abre o arquivo do caminho, relativo ao diretorio de trabalho
	protected InputStream abrir(String caminho) throws IOException{
		// Every file read in this class goes through this method, so the path is resolved against
		// the process's working directory, e.g. "conf/SONS.BIN" next to where the JVM was started.
		return( new FileInputStream( new File(caminho).getAbsoluteFile() ) );
	}
	
	//carrega as imagens
	private void carregarImagens(Figura figura, String conteudo_imagens){
		//carrega cada linha como caminho de uma imagem
		StringTokenizer sToken = new StringTokenizer(conteudo_imagens);
		
		// countTokens runs before any token is consumed, so the array exactly fits; splitting uses
		// whitespace, so "a.gif\nb.gif\n" gives {"a.gif", "b.gif"} and a path containing a space
		// would become two entries.
		String[] caminhos = new String[sToken.countTokens()];
		
		int count = 0;
		while(sToken.hasMoreTokens()){
			caminhos[count] = sToken.nextToken();
			count++;
		}
		
		//inicializa carregamento de imagens
		figura.inicializar(caminhos);
	}
	
	//carrega os sons
	private void carregarSons(Audio audio, String conteudo_sons){
		//carrega cada linha como caminho de um som
		StringTokenizer sToken = new StringTokenizer(conteudo_sons);
		
		// Same splitting as for images: one path per whitespace-separated token, stored in file
		// order.
		String[] caminhos = new String[sToken.countTokens()];
		
		int count = 0;
		while(sToken.hasMoreTokens()){
			caminhos[count] = sToken.nextToken();
			count++;
		}
		
		//inicializa carregamento de sons
		audio.inicializar(caminhos);
	}
	
	//retorna as fases do jogo
	private Fase[] getFases(Jogo jogo, int w_screen, int h_screen, int nfases) throws IOException{
		// The length comes straight from numerodefases; zero yields an empty array, and a negative
		// value throws NegativeArraySizeException.
		Fase[] fases = new Fase[nfases];
		
		for(int i = 0; i < fases.length; i++){
			fases[i] = new Fase();
			// Index i maps to phase number i+1, so fases[0] is read from conf/fases/1/.
			carregarFase(jogo, w_screen, h_screen, fases[i], i+1);
		}
		
		return(fases);
	}
	
	//carrega a fase especificada como parametro
	private void carregarFase(Jogo jogo, int w_screen, int h_screen, Fase fase, int nfase) throws IOException{
		Properties prop = new Properties();
		
		// For nfase = 2 this opens "conf/fases/2/FASE.PROPERTIES".
		try(InputStream entrada = abrir(CAMINHO_FASES + nfase + NOME_ARQUIVO_FASE)){ prop.load(entrada); }
		
		int nbolinhas = Integer.parseInt( prop.getProperty(PROPRIEDADE_NUMERO_DE_BOLINHAS) );
		int nbolinhasgrandes = Integer.parseInt( prop.getProperty(PROPRIEDADE_NUMERO_DE_BOLINHAS_GRANDES) );
		int sleepcomecome = Integer.parseInt( prop.getProperty(PROPRIEDADE_SLEEP_COMECOME) );
		int nmonstrinhos = Integer.parseInt( prop.getProperty(PROPRIEDADE_NUMERO_DE_MONSTRINHOS) );
		int n_celulas_horizontal = Integer.parseInt( prop.getProperty(PROPRIEDADE_NUMERO_DE_CELULAS_NA_HORIZONTAL) );
		int n_celulas_vertical = Integer.parseInt( prop.getProperty(PROPRIEDADE_NUMERO_DE_CELULAS_NA_VERTICAL) );
		// Each of these keys must be present and numeric, or parseInt throws and the whole
		// configuration ends in the generic catch.
		int fator_dimensao_inicial = Integer.parseInt( prop.getProperty(PROPRIEDADE_FATOR_DIMENSAO_INICIAL) );
		
		// These three stay as strings because each holds several whitespace-separated values that
		// are split later.
		String sleepmonstrinhos = prop.getProperty(PROPRIEDADE_SLEEP_MONSTRINHOS);
		String indicesmonstrinhos = prop.getProperty(PROPRIEDADE_INDICES_MONSTRINHOS);
		String campos_fatores_mini_celula = prop.getProperty(PROPRIEDADE_FATORES_MINI_CELULA);
		
		//carrega o conteudo de cada arquivo da fase
		String conteudo_horizontal_livre = 						ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_HORIZONTAL_LIVRE));
		String conteudo_vertical_livre = 						ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_VERTICAL_LIVRE));
		String conteudo_bolinhas = 								ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_BOLINHAS));
		String conteudo_bolinhas_grandes = 						ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_BOLINHAS_GRANDES));
		String conteudo_direcoes_iniciais_monstrinhos = ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_DIRECOES_INICIAIS_MONSTRINHOS));
		String conteudo_indices_portas = 						ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_INDICES_PORTAS));
		String conteudo_posicoes_celulas_iniciais_comecome = 	ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_POSICOES_CELULAS_INICIAIS_COMECOME));
		String conteudo_posicoes_celulas_iniciais_monstrinhos = ConfUtil.getConteudoArquivo(abrir(CAMINHO_FASES+nfase+NOME_ARQUIVO_POSICOES_CELULAS_INICIAIS_MONSTRINHOS));
		
		// For phase 3 this gives "img/tabuleiro/1/3.gif"; the folder stays fixed while the file
		// name follows the phase number.
		String caminho_imagem_tabuleiro = CAMINHO_IMAGENS_TABULEIRO + nfase + EXTENCAO_IMAGENS_TABULEIRO;
		
		// The board is built before the other settings are assigned because the direction grid
		// below expands each cell by the board's mini-cell factor.
		Tabuleiro tabuleiro = getTabuleiro(w_screen, h_screen, fator_dimensao_inicial, n_celulas_horizontal, n_celulas_vertical, campos_fatores_mini_celula);
		
		fase.setTabuleiro(tabuleiro);
		fase.setNumero(nfase);
		fase.setComeCome( getComeCome(jogo, fase, sleepcomecome) );
		// The monster count sizes the array while sleepmonstrinhos and indicesmonstrinhos supply
		// one value per monster.
		fase.setMonstrinhos( getMonstrinhosFase(jogo, fase, sleepmonstrinhos, indicesmonstrinhos, nmonstrinhos) );
		fase.setCaminhoImagemTabuleiro(caminho_imagem_tabuleiro);
		
		fase.setNBolinhasIniciais(nbolinhas);
		fase.setNBolinhasGrandesIniciais(nbolinhasgrandes);
		
		fase.setHorizontalLivre( ConfUtil.getVetorBoolean(conteudo_horizontal_livre) );
		fase.setVerticalLivre( ConfUtil.getVetorBoolean(conteudo_vertical_livre) );
		fase.setBolinhasIniciais( ConfUtil.getVetorBoolean(conteudo_bolinhas) );
		fase.setBolinhasGrandesIniciais( ConfUtil.getVetorInteger(conteudo_bolinhas_grandes) );
		// With a factor of 4, a monster line "a b" yields eight entries, four per cell code, as
		// converted by PersonagemUtil.getDirecao.
		fase.setDirecoesIniciaisMonstrinhos( ConfUtil.getVetorDirecoesIniciaisMonstrinhos(conteudo_direcoes_iniciais_monstrinhos, nmonstrinhos, tabuleiro.getFatorMiniCelula()) );
		fase.setIndicesPortas( ConfUtil.getVetorInteger(conteudo_indices_portas) );
		fase.setPosicaoCelulaInicialComecome( ConfUtil.getVetorInteger(conteudo_posicoes_celulas_iniciais_comecome) );
		fase.setPosicoesCelulasIniciaisMonstrinhos( ConfUtil.getVetorInteger(conteudo_posicoes_celulas_iniciais_monstrinhos) );
	}
	
	//retorna o tabuleiro
	private Tabuleiro getTabuleiro(int w_screen, int h_screen, int fator_dimensao_inicial, int n_celulas_horizontal, int n_celulas_vertical, String campos_fatores_mini_celula){
		// Stays null if the Tabuleiro constructor throws TabuleiroException; the error is only
		// shown in a dialog and null is returned.
		Tabuleiro tabuleiro = null;
		
		StringTokenizer sToken = new StringTokenizer(campos_fatores_mini_celula);
		// For "1 2 4" this gives {1, 2, 4}, in file order; a non-numeric token throws
		// NumberFormatException out of this method.
		int[] fatores = new int[sToken.countTokens()];
		
		int count = 0;
		while(sToken.hasMoreTokens()){
			fatores[count] = Integer.parseInt(sToken.nextToken());
			count++;
		}
		
		try{
			tabuleiro = new Tabuleiro(w_screen, h_screen, fator_dimensao_inicial, n_celulas_horizontal, n_celulas_vertical, fatores);
		}catch(TabuleiroException e){
			JOptionPane.showMessageDialog(null, e);
		}
		
		return(tabuleiro);
	}
	
	//retorna os monstrinhos da fase
	private Personagem[] getMonstrinhosFase(Jogo jogo, Fase fase, String str_sleep_monstrinhos, String str_indices_monstrinhos, int nummonstrinhos){
		// Both strings are read token by token in step, so monster i takes the i-th sleep and the
		// i-th index. With "40 50", "1 2" and 2 monsters this gives Monstrinho(jogo,
		// "monstrinhos", 1, 40) and Monstrinho(jogo, "monstrinhos", 2, 50). Fewer tokens than
		// monsters makes nextToken throw NoSuchElementException; extra tokens are ignored.
		Personagem[] monstrinhos = new Personagem[nummonstrinhos];
		
		//le os valores de cada monstrinho
		StringTokenizer sToken_sleep = new StringTokenizer(str_sleep_monstrinhos);
		StringTokenizer sToken_indices = new StringTokenizer(str_indices_monstrinhos);
		
		for(int i = 0; i < nummonstrinhos; i++){
			int sleep = Integer.parseInt( sToken_sleep.nextToken() );
			int index = Integer.parseInt( sToken_indices.nextToken() );
			
			monstrinhos[i] = new Monstrinho(jogo, "monstrinhos", index, sleep);
		}
		
		return(monstrinhos);
	}
	
	//retorna o comecome
	private ComeCome getComeCome(Jogo jogo, Fase fase, int sleepcomecome){
		// The player character always gets index 0 and the phase's own sleep value.
		return( new ComeCome(jogo, "comecome", 0, sleepcomecome) );
	}
}
