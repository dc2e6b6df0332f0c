/*
 * Table model that shows a humid-air state as rows of property, value and unit, filled from a
 * wetair object. The constructor and setValues both set the unit and then take the whole row array
 * from toString1 for a name, two inputs and a pressure. The read methods each join one column
 * across all rows into a string, and every cell can be edited.
 */
import javax.swing.table.AbstractTableModel;

class wetairModel extends AbstractTableModel {

        Object[][] veri;
        String baslik[] = {"Property ", "Value ", "Units"};
        wetair st = new wetair();

        public wetairModel(String units, String name, double In1, double In2, double p) {
            st.setUnit(units);
            veri = st.toString1(name, In1, In2, p);
        }

        @Override
        public int getRowCount() {
            return veri.length;
        }

        @Override
        public int getColumnCount() {
            return baslik.length;
        }

        @Override
        public Object getValueAt(int row, int column) {
            return veri[row][column];
        }

        @Override
        public String getColumnName(int column) {
            return baslik[column];
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Writes into the same array that toString1 returned.
            veri[row][column] = value;
        }

        /**
         * Joins column 0 with a space after each entry; rows named T and P give "T P ".
         */
        public String readName() {
            String s="";
            for (int i = 0; i < veri.length; i++) { 
                s=s+ veri[i][0]+" ";
       }
            return s;
        }
        
        /**
         * Joins column 1, with a run of spaces after each entry.
         */
        public String readValue() {
            String s="";
            for (int i = 0; i < veri.length; i++) { 
                s=s+ veri[i][1]+"              ";
            }
            return s;
        }
        /**
         * Joins column 2 with no separator between entries.
         */
        public String readUnit() {
            String s="";
            for (int i = 0; i < veri.length; i++) { 
                s=s+ veri[i][2];
            }
            return s;
        }
        /**
         * Replaces every row; the unit is set before toString1, in the same order as the
         * constructor.
         */
        public void setValues(String units, String name, double In1, double In2, double p) {
            st.setUnit(units);
            veri = st.toString1(name, In1, In2, p);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return true;
        }
    }
