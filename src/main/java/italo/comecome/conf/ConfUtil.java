package italo.comecome.conf;

import italo.comecome.personagem.util.PersonagemUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

class ConfUtil{
	
	//retorna o conteudo de um arquivo, ou nulo em caso de erro de leitura
	public static String getConteudoArquivo(InputStream entrada){
		String conteudo = null;
		// The reader closes the stream when the reading ends, also on an error.
		try(BufferedReader buff = new BufferedReader( new InputStreamReader(entrada) )){
			String line = "";
			// Every line, the last one too, is ended with "\n", so a file with any content always
			// has the line break the matrix readers look for; an empty file gives "".
			conteudo = "";
			while((line = buff.readLine()) != null){
				conteudo += line + "\n";
			}
			
		}catch(IOException e){
			e.printStackTrace();
			// Callers get null on a read error, and the matrix readers throw NullPointerException
			// on it.
			conteudo = null;
		}
		
		return(conteudo);
	}

	//retorna um vetor de boolean do valor especificado por conteudo
	public static boolean[][] getVetorBoolean(String conteudo){
		
		StringTokenizer sToken = new StringTokenizer(conteudo);
		
		int i_comeco = 0;
		// The column count is taken from the first line only; every later line is assumed to hold
		// as many tokens.
		int i_linha = conteudo.indexOf("\n");
		
		if(i_linha < 0) return(null); //se nao houver quebra de linha retorna nulo
		
		String linha = conteudo.substring(i_comeco, i_linha);
		StringTokenizer length_sToken = new StringTokenizer(linha);
		
		int contador = sToken.countTokens();
		int n_colunas = length_sToken.countTokens();
		// With 12 tokens and 4 on the first line this gives 3 rows; a first line with no tokens
		// gives null.
		if(n_colunas == 0) return(null);
		int n_linhas = contador/n_colunas;
		
		boolean[][] vetor = new boolean[n_linhas][n_colunas];
		
		try{
			int i = 0;
			int j = 0;
			while(sToken.hasMoreTokens() && i < n_linhas){
				j = 0;
				while(j < n_colunas){
					// parseBoolean never throws: any token but "true", in any case, becomes false.
					vetor[i][j] = Boolean.parseBoolean( sToken.nextToken() );
					j++;
				}
				i++;
			}
			
			//verifica se a leitura foi okay; sobram tokens quando o total nao e multiplo das colunas
			if(i == n_linhas && !sToken.hasMoreTokens()){
				return(vetor);
			}else{
				return(null);
			}
			
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		
		return(null);
	}
	
	//retorna um vetor de int do valor especificado por conteudo
	public static int[][] getVetorInteger(String conteudo){
		
		StringTokenizer sToken = new StringTokenizer(conteudo);
		
		int i_comeco = 0;
		int i_linha = conteudo.indexOf("\n");
		
		if(i_linha < 0) return(null); //se nao houver quebra de linha retorna nulo
		
		String linha = conteudo.substring(i_comeco, i_linha);
		StringTokenizer length_sToken = new StringTokenizer(linha);
		
		int contador = sToken.countTokens();
		int n_colunas = length_sToken.countTokens();
		if(n_colunas == 0) return(null);
		int n_linhas = contador/n_colunas;
		
		int[][] vetor = new int[n_linhas][n_colunas];
		
		try{
			int i = 0;
			int j = 0;
			while(sToken.hasMoreTokens() && i < n_linhas){
				j = 0;
				while(j < n_colunas){
					// A token that is not an integer throws NumberFormatException, which is caught
					// below and ends in null.
					vetor[i][j] = Integer.parseInt( sToken.nextToken() );
					j++;
				}
				i++;
			}
			
			//verifica se a leitura foi okay; sobram tokens quando o total nao e multiplo das colunas
			if(i == n_linhas && !sToken.hasMoreTokens()){
				return(vetor);
			}else{
				return(null);
			}
			
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		
		return(null);
	}
	
	/*
	 * retorna um vetor das direcoes iniciais no tabuleiro dos monstrinhos tal que
	 * direcoes_iniciais_monstrinhos[i] -> indica o vetor com a direcao inicial do i-th monstrinho
	 * passado. 
	 * */
	public static int[][] getVetorDirecoesIniciaisMonstrinhos(String conteudo, int n_monstrinhos, int fator_mini_celula){
		StringTokenizer sToken = new StringTokenizer(conteudo);
		int[][] direcoes_iniciais_monstrinhos = new int[n_monstrinhos][];
		
		try{
			
			// One line is read per monster; with fewer lines than n_monstrinhos nextToken throws
			// NoSuchElementException, which is not caught here.
			for(int i = 0; i < direcoes_iniciais_monstrinhos.length; i++){
				// This call switches the tokenizer's delimiters to "\n" for the rest of the loop,
				// so each call returns one whole line.
				String linha = sToken.nextToken("\n");
				StringTokenizer sToken_2 = new StringTokenizer(linha);
				int total_celulas = sToken_2.countTokens();
				// Each cell's direction is repeated once per mini cell, so a line with 2 codes and
				// a factor of 3 gives 6 entries.
				int total_minis_celulas = total_celulas*fator_mini_celula;
				
				direcoes_iniciais_monstrinhos[i] = new int[total_minis_celulas];
				
				int j = 0;
				for(int k = 0; k < total_celulas; k++){
					
					String codigo_direcao = sToken_2.nextToken();
					int direcao = PersonagemUtil.getDirecao(codigo_direcao);
					int l = 0;
					while(l < fator_mini_celula){
						direcoes_iniciais_monstrinhos[i][j] = direcao;
						j++; l++;
					}
					
				}
				
			}
			
			return(direcoes_iniciais_monstrinhos);
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		
		return(null);
	}
}
