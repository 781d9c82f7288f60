package italo.comecome.conf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Configura o jogo como Conf, lendo os mesmos caminhos do class path, quando os arquivos nao estao
 * no diretorio de trabalho ou nao podem ser lidos.
 */
public class Conf2 extends Conf {
	
	/**
	 * Created when the class loads; getInstance always returns this one object.
	 */
	private static Conf2 conf2 = new Conf2();
	
	public static Conf2 getInstance(){
		return(conf2);
	}
	
	//abre o recurso do class path; um recurso ausente termina no erro de configuracao de Conf
	@Override
	protected InputStream abrir(String caminho) throws IOException{
		// The class loader takes the path relative to the class path root, with no leading slash.
		InputStream entrada = Conf2.class.getClassLoader().getResourceAsStream(caminho);
		if(entrada == null){
			throw new IOException(caminho + " nao esta no class path");
		}
		return(entrada);
	}
}
