/*
 * Cursor contract for walking XML content. open sets it on a named element, advance and hasNext
 * move through it and test for more, and other calls match nodes or report the text, tag, index
 * and depth. Every call except close can throw XmlException.
 */
package fr.pcsoft.wdjava.framework.xml.cursor;

import fr.pcsoft.wdjava.framework.xml.XmlException;

import org.w3c.dom.Node;

public interface XmlCursor
{
	public void open(String name, boolean optional, int flags0, int flags1, boolean natural, int flags2) throws XmlException;
	
	public boolean advance() throws XmlException;
	
	public boolean contains(int flags0, int flags1) throws XmlException;
	
	public boolean matchesNode(Node w3cNode) throws XmlException;
	
	public String readText() throws XmlException;
	
	public boolean acceptNode(Node w3cNode) throws XmlException;
	
	public boolean isAtEnd() throws XmlException;
	
	public int getIndex() throws XmlException;
	
	public String getTagName() throws XmlException;
	
	public void close();
	
	public int getDepth() throws XmlException;
	
	public boolean hasNext() throws XmlException;
}
