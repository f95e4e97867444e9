/**
 * Exports one package; the JetBrains annotations are needed at compile time only.
 */
module org.selsavo.mrjmania {
	requires static org.jetbrains.annotations;
	requires java.base;

	exports org.selsavo.mrjmania;
}
