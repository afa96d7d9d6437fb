// Stand-in for iText that draws with OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.UnitValue;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

public class Table implements IBlockElement {
    private final PdfPTable table;
    private final List<Cell> cells = new ArrayList<>();
    private int headerCellCount;

    public Table(float[] columnWidths) {
        table = new PdfPTable(columnWidths);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
    }

    public Table setWidth(float width) {
        table.setTotalWidth(width);
        table.setLockedWidth(true);
        return this;
    }

    public Table setWidth(UnitValue width) {
        table.setWidthPercentage(width.value());
        return this;
    }

    public Table setHorizontalAlignment(int alignment) {
        table.setHorizontalAlignment(alignment);
        return this;
    }

    public Table addHeaderCell(Cell cell) {
        headerCellCount++;
        return addCell(cell);
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public Table addCell(String content) {
        return addCell(new Cell().add(new Paragraph(content)));
    }

    @Override
    public Element render(BaseFont font, int alignment) {
        cells.forEach(cell -> table.addCell(cell.render(font)));
        // Unlike iText, header cells must be added first, and only whole rows count: 4 columns
        // with 3 header cells give 0 header rows.
        table.setHeaderRows(headerCellCount / table.getNumberOfColumns());
        return table;
    }
}
