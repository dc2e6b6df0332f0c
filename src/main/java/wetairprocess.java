public class wetairprocess{
    
   wetair wetAir;
   double pressure;
   double[][][] data;
   Plot plot;
   double tmin;
   double tmax;
   String[] heading;

   public wetairprocess(double tmin, double tmax, double pressure){
       this.pressure = pressure;
       wetAir = new wetair();
       this.tmin = tmin;
       this.tmax = tmax;
       // This needs tmin, tmax and pressure already assigned, because the plot title reads
       // this.pressure.
       ps_plot_hazirla(this.tmin, this.tmax, this.pressure);
       heading = new String[]{"Pressure bar", "Temperature degree C", "v dry air specific volume m^3/kgkh", "Pv_water partial pressure bar",
       "Pa_dry air partial pressure bar", "w,_specific humidity kg moist./kg dry air", "\u03d5 relative humidity", "dos,degree of saturation", "h enthalpy KJ/kgkh", "s, entrophy KJ/kgkh",
       "dp ,dew point temperature degree C", "ha,enthalpy of dry air KJ/kgkh", "hv,enthalpy of steam KJ/kgkh", "hv*w,sensible heat KJ/kgkh", "tw wet air temperature C"};
    }
   
    //heading objects are added as the title. 
   public void print(double[][] dizi, String baslik){
       Text.print(dizi, heading, baslik);
   }

   public void print(double[][] dizi, String[] basliklar, String baslik){
    Text.print(dizi, basliklar, baslik);
   }

   public static double[][][] ps_verisi(double tmin, double tmax, double p){
      wetair wetAir = new wetair();
      double t;
      double rh;
      // Rows 0..9 hold the ten relative-humidity curves and rows from 11 hold one
      // constant-enthalpy line per degree. For example, tmin=0 and tmax=40 give n=41 and a
      // [2][52][41] array. If tmax is 2 or more below tmin, n is negative and Java throws
      // NegativeArraySizeException.
      int n = (int) (tmax - tmin) + 1;
      double[][][] data = new double[2][11 + n][n];
      int i = 0;
      double[] tmp = new double[14];
      double[] a = new double[14];
      
      /*
       i= adim for values in the graphic
       data = [2] dry bulb temperature and specific humidity values
       data = [11 + n] curves (relative humidity lines, then saturation-enthalpy lines from index 11)
       data = [n] points along each curve, one a degree from tmin to tmax
       */

       for (rh = 0.1; rh <= 1.0; rh += 0.1){
           int j = 0;
           for (t = tmin; t <= tmax; t = t + 1){
               a = wetAir.property1("tdb_rh", t, rh, p);
               if (rh > 0.99){ //saturation curve (phi=1)
                   //lines with the same enthalpy value are drawn from the saturation curve
                   double hs = a[8];
                   data[0][11 + j][0] = t;
                   data[1][11 + j][0] = a[5]; 
                   tmp = wetAir.property1("w_h", 0, hs, p);
                   // The x value of the lower end is taken from index 10 of the "w_h" result, and
                   // y is fixed at 0.
                   data[0][11 + j][1] = tmp[10];
                   data[1][11 + j][1] = 0;
               }
               
               data[0][i][j] = t;
               data[1][i][j] = a[5];
               j = j + 1;
           }
          i += 1;
       }
       return data;   
    }
    
    public void ps_plot_hazirla(double tmin, double tmax, double p){
        data = ps_verisi(tmin, tmax, p);
        // Plot takes separate x and y matrices, so the two layers of data are copied into their
        // own 2D arrays.
        double[][] data0 = new double[data[0].length][data[0][0].length];
        double[][] data1 = new double[data[0].length][data[0][0].length];
        for (int i = 0; i < data[0].length; i++){
            for (int j = 0; j < data[0][0].length; j++){
                data0[i][j] = data[0][i][j];
                data1[i][j] = data[1][i][j];
            }
        }
        plot = new Plot(data0, data1);
        String str = "Psychrometric diagram " + this.pressure + " bar";
        plot.setPlabel(str);
        plot.setXlabel("T Dry bulb temperature degree C");
        plot.setYlabel("w specific humidity kg moisture/kg dry air");
        plot.setMinMax(tmin, tmax, 0, 0.05);
        plot.setXgrid(1);
        plot.setYgrid(1);
    }
    
   /**
    * Each state is plotted with index 1 (temperature) as x and index 5 (w) as y.
    */
   public void addData(double[][] ozellik, int tip, int r, int g, int b){
       double[] dx = new double[2];
       double[] dy = new double[2];
       dx[0] = ozellik[0][1];
       dy[0] = ozellik[0][5];
       dx[1] = ozellik[1][1];
       dy[1] = ozellik[1][5];
       plot.addData(dx, dy, tip, r, g, b);
   }

   public void addData(double[] ozellik0, double[] ozellik1, int tip, int r, int g, int b){
    double[] dx = new double[2];
    double[] dy = new double[2];
    dx[0] = ozellik0[1];
    dy[0] = ozellik0[5];
    dx[1] = ozellik1[1];
    dy[1] = ozellik1[5];
    plot.addData(dx, dy, tip, r, g, b);
}

    public void addData(double[] ozellik, int tip, int r, int g, int b){
        double[] dx = new double[1];
        double[] dy=new double[1];
        dx[0] = ozellik[1];
        dy[0] = ozellik[5];
        plot.addData(dx, dy, tip, r, g, b);
    }

    public void ps_plot(){
        // The axis range is set again before every plot, so y always spans 0 to 0.05 kg/kg.
        plot.setMinMax(this.tmin, this.tmax, 0, 0.05);
        plot.plot();
    }

    
    public double[][] mixture_mass_based(double m1, double t1, double rh1, //mass flow values, temperature and relative humidity
    double m2, double t2, double rh2){
        
        double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
        double h1 = data1[8], w1=data1[5];
        double[] data2 = wetAir.property("tdb_rh", t2, rh2, pressure);
        double h2 = data2[8], w2=data2[5];
        // The exit state comes from mass-weighted moisture and energy balances. For example, m1=1,
        // h1=50 and m2=3, h2=30 give h=35. If m1+m2 is 0, the division gives NaN.
        double[] data3 = wetAir.property("w_h", (w1*m1+w2*m2)/(m1+m2),(h1*m1+h2*m2)/(m1+m2), pressure);

        double[][] outputs=new double[3][data1.length];
        outputs[0]=data1;
        outputs[1]=data2;
        outputs[2]=data3;

        addData(data1, data2,5, 0, 0, 255);
        addData(data1, data2,24, 0, 0, 255);
        addData(data3, 30, 255, 0, 0);
        ps_plot();
        print(outputs,"Mixing process thermodynamic properties");
        String[] process1={"1. channel m kg/s","2. channel m kg/s","exit channel m kg/s","h, exit enthalpy KJ/kgkh","w, exit specific humidity kg moisture/kg dry air"};
        print(new double[][]{{m1,m2,m1+m2, data3[8], data3[5]}},process1,"Mixing process outputs");
        
        return outputs;
    }

    public double[][] mixture_volumetric(double v1, double t1, double rh1, //volumetric flow values, temperature and relative humidity
    double v2, double t2, double rh2){
        //m3/h   
        double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
        double h1 = data1[8], w1=data1[5];
        // Dividing m³/h by specific volume and by 3600 gives kg/s of dry air. For example, 3600
        // m³/h at 0.85 m³/kg gives about 1.18 kg/s.
        double m1=v1/data1[2]/3600;
        double[] data2 = wetAir.property("tdb_rh", t2, rh2, pressure);
        double h2 = data2[8], w2=data2[5];
        double m2=v2/data2[2]/3600;
        double[] data3 = wetAir.property("w_h", (w1*m1+w2*m2)/(m1+m2),(h1*m1+h2*m2)/(m1+m2), pressure);
        double[][] outputs=new double[3][data1.length];
        outputs[0]=data1;
        outputs[1]=data2;
        outputs[2]=data3;
        addData(data1, data2,5, 0, 0, 255);
        addData(data1, data2,24, 0, 0, 255);
        addData(data3, 30, 255, 0, 0);
        ps_plot();
        // The exit volume flow is converted back to m³/h using the specific volume of the mixed
        // state.
        double vg=(m1+m2)*data3[2]*3600;
    
        print(outputs,"Mixing process thermodynamic properties");

        String[] process1={"1. channel m kg/s","1. channel V m^3/h","2. channel m kg/s","2. channel V m^3/h",
        "exit channel m kg/s","exit channel V m^3/h", "h, exit enthalpysi KJ/kgkh","w, exit specific humidityi kgnem/kgkh"};
        
        print(new double[][]{{m1,v1,m2,v2,m1+m2, vg, data3[8], data3[5]}},process1,"Mixing process outputs");
        
        return outputs;
    }

    public double[][] cooling(double m1, double t1, double rh1, double tf){
       //m1 is mass flow, t1 is temperature, rh1 is relative humidity, tf is the exit temperature
       double Q=0, mcon=0;
       double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
       double h1 = data1[8];
       double w1=data1[5];
       // data2 is the inlet air cooled to saturation at constant w, so data2[1] is its dew point.
       double[] data2 = wetAir.property("w_rh", w1, 1, pressure);
        double t2 = data2[1]; 
        double h2 = data2[8];
        double w2=data2[5];

        double[] data3;
        double h;
        double w;
        // If the dew point is below tf, no moisture condenses. The exit keeps w1 and mcon comes
        // out 0.
        if (t2 < tf){
           data3 = wetAir.property("tdb_w", tf, w1, pressure);
           addData(data1, data3,5, 0, 0, 255);
           addData(data1, data3,24, 0, 0, 255);
           h =data3[8];
           w= data3[5];
        }
        else{
           // Otherwise the air leaves saturated at tf with a lower w, and the difference is the
           // condensate.
           data3 = wetAir.property("tdb_rh", tf, 1, pressure); 
           addData(data1, data2,5, 0, 0, 255);
           addData(data3, data3,24, 0, 0, 255);
           h = data3[8];
           w = data3[5];
        }
        // A positive Q means heat was removed from the air.
        Q=m1*(h1-h);//Q sogutma 
        mcon=m1*(w1-w);//condensed moisture from the specific humidity difference

        double[][] outputs=new double[3][data1.length];
        outputs[0]=data1;
        // Outputs are ordered inlet, exit, then dew-point state.
        outputs[1]=data3;
        outputs[2]=data2;
        ps_plot();
        print(outputs,"Cooling process thermodynamic properties");
        String[] process1={"m kg/s","Q cooling KW","m condensing kg/s"};
        print(new double[][]{{m1, Q, mcon}},process1,"Cooling process outputs");
        
        return outputs;

    }

    public double[][] cooling_dehumidifying_heating(double m1, double t1, double rh1, double t3, double rh3){
       //m1 mass flow kg/s temperature t1 rh relative humidity target exit temperature t3 rh relative humidity
       double Q1=0, mcon=0, Q2=0;
      
       double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
       double h1 = data1[8], temp1;
       double w1=data1[5];
       double[] data2;
       double[] data3 = wetAir.property("tdb_rh", t3, rh3, pressure);
       double h3 = data3[8];
       double w3=data3[5];
       // The coil must leave the air saturated at the target moisture w3. data4 is that state, and
       // it is then reheated to t3.
       double[] data4= wetAir.property("w_rh", w3, 1, pressure);
       double t4 = data4[1]; 
       double h4 = data4[8];
       double w4=data4[5];
       

       data2 = wetAir.property("w_rh", w1, 1, pressure);
       temp1 = data2[1]; 
       double h2 = data2[8];
       double w2=data2[5];
 
       Q1=m1*(h1-h4); //cooling
       Q2=m1*(h3-h4); //heating
       // This is negative if the target w3 exceeds the inlet w1.
       mcon=m1*(w1-w3); //condensing

       double[][] outputs=new double[4][data1.length];
        outputs[0]=data1;
        outputs[1]=data3;
        outputs[2]=data2;
        outputs[3]=data4;
        addData(data1, data2,5, 0, 0, 255);
        addData(data1, data2,24, 0, 0, 255);
        addData(data3, data4,5, 0, 0, 255);
        addData(data3, data4,24, 0, 0, 255);
        ps_plot();
        print(outputs,"cooling-dehumidifying-heating proces thermodynamic values");        
        String[] process1={"m kg/s","Q cooling KW","Q heating KW","m condensing kg/s"};
        print(new double[][]{{m1, Q1, Q2, mcon}},process1,"cooling-dehumidifying-heating process thermodynamic values");
        return outputs;
    }

    public double[][] cooling_dehumidifying_mixing(double m1, double t1, double rh1, double m3, double t3){
        // m1 mass flow kg/s temperature t1 rh relative humidity bypass air mass flow m3 kg/k and temperature t3
       double Q1=0, mcon=0, Q2=0;
       double temp1, h1, w1;
       double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
        h1 = data1[8];
        w1=data1[5];
        double[] data2;
        // The coil outlet is taken as saturated at t3.
        double[] data3 = wetAir.property("tdb_rh", t3, 1, pressure);
        double h3 = data3[8];
        double w3=data3[5];
        double[] data4;
       
      
        data2 = wetAir.property("w_rh", w1, 1, pressure);
        temp1 = data2[1]; 
        double h2 = data2[8];
        double w2=data2[5];

        //mixing
        double h4=(m1*h1+m3*h3)/(m1+m3);
        double w4=(m1*w1+m3*w3)/(m1+m3);
        data4=wetAir.property("w_h",w4,h4,pressure);
        double temp4=data4[1];
 
       // Both coil and reheat loads are scaled by m1 only.
       Q1=m1*(h1-h3); //cooling
       Q2=m1*(h4-h3); //heating
       mcon=m1*(w1-w3); //condensing

       double[][] outputs=new double[4][data1.length];
        outputs[0]=data1;
        outputs[1]=data3;
        outputs[2]=data2;
        outputs[3]=data4;
        addData(data1, data2,5, 0, 0, 255);
        addData(data1, data2,24, 0, 0, 255);
        addData(data3, data4,5, 0, 0, 255);
        addData(data3, data4,24, 0, 0, 255);
        addData(data4, data1,5, 255, 0, 0);
        ps_plot();
        print(outputs,"cooling-dehumidifying-mixing process thermodynamic values");        
        String[] process1={"m kg/s","m baypass havası kg/s","Q cooling KW","Q heating KW","m condensing kg/s"};
        print(new double[][]{{m1, m3, Q1, Q2, mcon}},process1,"cooling-dehumidifying-mixing process output values");         
        return outputs;
    }

       
    public double[][] heating(double m1, double t1, double rh1, double tf){
        //m1: air input (kg/s); t1: air temperature (Celcius); rh1: air relative humidity; tf: exit air temperature (Celcius)
        
        //Initial state of the air
        double[] data1=wetAir.property("tdb_rh", t1,rh1, pressure);
        double h1=data1[8];
        double w1=data1[5];
        
        //Exit state at constant specific humidity
        double[] data2=wetAir.property("tdb_w", tf,w1, pressure);
        double h2=data2[8];
        double w2=data2[5];
        
        //Calculation of heat received by process
        double Q=m1*(h2-h1); //heating kW 
        
        double[][] outputs=new double[2][data1.length];
        addData(data1,data2,5,0,0,255);
        addData(data1,data2,24,0,0,255);        
        ps_plot();
        
        outputs[0]=data1;
        outputs[1]=data2;        
        print(outputs,"heating process thermodynamic values");
        String[] process1={"m kg/s","Q heating KW"};
        print(new double[][]{{m1, Q}},process1,"heating process output values");
        
         
        return outputs;
    }
    
    public double[][] heating_humidifying(double m1, double t1, double rh1, double t2, double tf, double rhf){
        //m1: air input kg/s; t1: air temperature Celcius; rh1: air relative humidity; t2: temperature after heating Celcius; tf: air temperature Celcius; rhf: air relative humidity
        
        //Initial state of the air
        double[] data1=wetAir.property("tdb_rh", t1,rh1, pressure);
        double h1=data1[8];
        double w1=data1[5];
        
        //State after heating at constant specific humidity
        double[] data2=wetAir.property("tdb_w", t2, w1, pressure);
        double h2=data2[8];
        double w2=data2[5];

        //State after humidifying
        double[] data3=wetAir.property("tdb_rh", tf, rhf, pressure);
        double h3=data3[8];
        double w3=data3[5];
        
        //Calculation of heat received
        double Q1=m1*(h2-h1); //heating kW in the first stage
        double Q2=m1*(h3-h2); //heating kW in the second stage
        double Qt=Q1+Q2;       //total heating kW
        // This is the water added, per second, to go from w2 to w3.
        double mnem=m1*(w3-w2); //humidified kg/s
        
        double[][] outputs=new double[3][data1.length];
        addData(data1,data2,5,0,0,255);
        addData(data1,data2,24,0,0,255);

        addData(data2,data3,5,0,0,255);
        addData(data2,data3,24,0,0,255);        
        ps_plot();

        outputs[0]=data1;
        outputs[1]=data2;
        outputs[2]=data3;
        print(outputs,"heating and humidifying process thermodynamic properties");
        String[] process1={"m kg/s","Q1 heating KW","Q2 nemlendirme prosesinde heating KW","Q toplam heating","nemlendirme kg/s"};
        print(new double[][]{{m1, Q1,Q2, Qt, mnem}},process1,"heating and humidifying process output values");   

        return outputs;
    }

    public double[][] heating_adiabatic_moisturising(double m1, double t1, double rh1, double t2, double tf){
       //m1 is the mass flow kg / s; t1 is the temperature; rh1 is the relative humidity; t2 is the temperature after heating Celcius; tf is the air temperature after evaporation
       double Q1=0, mB=0;
       double h1, w1;
       double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
       h1 = data1[8];
       w1=data1[5];
         
       double[] data2;
       double[] data3;
       data2 = wetAir.property("tdb_w", t2, w1, pressure);
       double h2 = data2[8];
       double w2= data2[5];
       // Evaporation keeps the wet bulb temperature of the heated air constant, so the exit is
       // searched along this wet-bulb line.
       double tw1 = data2[14]; //wet bulb temperature after heating
       // data4 is where that wet-bulb line meets saturation, and it is plotted as the red end
       // point.
       double[] data4= wetAir.property("tdb_rh", tw1, 1, pressure);

       //evaporation cannot cool the air below the wet bulb temperature
       if (tf < tw1){
           tf = tw1;
       }
       data3 = wetAir.property("tdb_twb", tf, tw1, pressure);

        double h3 =data3[8];
        double w3= data3[5];

        // Calculation of parameters.
        Q1 = m1*(h2-h1);  //heating kW
        mB = m1*(w3 - w2); //Added humidity kg/s
 
        double[][] outputs=new double[3][data1.length];
        outputs[0]=data1;
        outputs[1]=data2;
        outputs[2]=data3;     
        addData(data1,data2,5,0,0,255);       // ilk durum su buharlaşması öncesi
        addData(data1,data2,24,0,0,255);

        addData(data2,data3,5,0,0,255);
        addData(data3,24,0,0,255);

        addData(data3,data4,5,255,0,0);       //su buharlaşması sonrası
        addData(data4,24,255,0,0);
       
        ps_plot();


        print(outputs,"heating and adiabatic moisturizing thermodynamic values");
        String[] process1={"m kg/s","Q heating KW","humidifying kg/s"};
        print(new double[][]{{m1, Q1,mB}},process1,"heating and adiabatic moisturizing output values");
        
        return outputs;
    }

    public double[][] adyabatic_cooling(double m1, double t1, double rh1, double t2){
       //m1 is the mass flow kg/s; t1 is the temperature Celcius; rh1 is relative humidity; t2 is the exit temperature
       double Q1=0, mB=0;
       double h1, ha1, w1;
       double[] data1 = wetAir.property("tdb_rh", t1, rh1, pressure);
       h1 = data1[8];
       // Index 11 is the dry-air enthalpy. Q1 therefore measures only the sensible part, while
       // total enthalpy stays nearly unchanged along the wet-bulb line.
       ha1 = data1[11];
       w1 = data1[5];
       double tw1 = data1[14];

       // The saturated state at the inlet wet bulb temperature is the lowest exit this process can
       // reach.
       double[] data4= wetAir.property("tdb_rh", tw1, 1, pressure);
       //evaporation cannot cool the air below the wet bulb temperature
       if (t2 < tw1){
           t2 = tw1;
       }

       double[] data2= wetAir.property("tdb_twb", t2, tw1, pressure);
       double h22 = data2[8];
       double ha22= data2[11];
       double w22=data2[5];
       
       // Calculation of parameters.
       Q1 = m1*(ha1 - ha22);
       mB = m1*(w22 - w1);

       double[][] outputs=new double[3][data1.length];
        outputs[0]=data1;
        outputs[1]=data2;
        outputs[2]=data4;
       
        
        addData(data1,data2,5,0,0,255);
        addData(data1,data2,24,0,0,255);

        addData(data2,data4,5,255,0,0);
        addData(data4,24,255,0,0);
               
        ps_plot();
        print(outputs,"adyabatic cooling process thermodynamic values");
        String[] process1={"m kg/s","Q sensible heat KW","moisturising kg/s","exit temperature degree C","Tw wet bulb temperature"};
        // t2 is reported after clamping, so it may differ from the value passed in.
        print(new double[][]{{m1, Q1,mB,t2,tw1}},process1,"adyabatic cooling process output values");
        
        return outputs;
    }
}
