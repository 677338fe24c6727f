/*
 * Fills the standard Base64 alphabet and its reverse lookup once, when the class loads.
 */
package app.api;

public class Base64Tables
{

	public static char[] encodeTable = new char[64];
	public static byte[] decodeTable;

	static 
	{
		char current = 'A';
		int  index = 0;
		
		while( current <= 'Z' )
		{
			encodeTable[index++] = current;
			current++;
		}
		
		current = 'a';
		
		while( current <= 'z' )
		{
			encodeTable[index++] = current;
			current++;
		}
		
		current = '0';
		
		while( current <= '9' )
		{
			encodeTable[index++] = current;
			current++;
		}
		
		encodeTable[index++] = '+';
		encodeTable[index++] = '/';
		
		// Covers codes 0 to 127; characters outside the alphabet map to -1, and alphabet
		// characters map to their index, for example 'a' (97) maps to 26.
		decodeTable = new byte[128];
		
		for( int i = 0; i < decodeTable.length; i++ )
		{
			decodeTable[i] = (byte)-1;
		}
		
		for( int i = 0; i < 64; i ++ ) 
		{
			decodeTable[encodeTable[i]] = (byte)i;
		}
	}
}
