// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;

public class PdfDocument implements AutoCloseable {
    private final Document document = new Document();

    public PdfDocument(PdfWriter writer) {
        com.lowagie.text.pdf.PdfWriter.getInstance(document, writer);
    }

    /**
     * Not in iText's PdfDocument; exposes the wrapped OpenPDF document.
     */
    public Document getDocument() {
        return document;
    }

    @Override
    public void close() {
        document.close();
    }
}
