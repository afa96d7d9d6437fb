// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Cell {
    private final PdfPCell cell = new PdfPCell();
    private final List<IBlockElement> elements = new ArrayList<>();
    private int alignment = Element.ALIGN_LEFT;

    public Cell add(IBlockElement element) {
        elements.add(element);
        return this;
    }

    public Cell setBorder(int border) {
        cell.setBorder(border);
        return this;
    }

    public Cell setTextAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    public Cell setVerticalAlignment(int alignment) {
        cell.setVerticalAlignment(alignment);
        return this;
    }

    public Cell setBackgroundColor(Color color) {
        cell.setBackgroundColor(color);
        return this;
    }

    /**
     * Each call appends all elements again, unlike iText; children take the cell's alignment and
     * the given font.
     */
    PdfPCell render(BaseFont font) {
        elements.forEach(element -> cell.addElement(element.render(font, alignment)));
        return cell;
    }
}
