/*
 * Computes moist-air (psychrometric) states from a pair of inputs plus total pressure, by
 * combining the dry-air model air with the steam table steamTable. Each solver turns its inputs
 * into a vapour partial pressure and humidity ratio through molRatio, and reads vapour enthalpy
 * and entropy from the steam table. It takes dry-air enthalpy and entropy as differences from the
 * state at T0, then fills one 14-slot array whose layout is shared by every solver. property
 * dispatches by name and appends the wet-bulb temperature, found by a false-position search on
 * f_twb; toString1 and toString format the result as labelled rows. setUnit keeps the unit flags
 * of this object, the steam table and the air model in step, and each solver picks T0 from air.SI.
 */
import java.text.NumberFormat;
import java.util.Locale;

public class wetair {

	/**
	 * Dry-air model; its SI flag, not this.SI, decides the absolute-temperature offset T0 in every
	 * solver, and its index 2, 3, 5 and 9 results are read as volume, enthalpy, entropy and cp.
	 */
	Gas1 air;
	steam steamTable;
	/**
	 * Index 0 is the SI label and index 1 the EN label; unit always holds one of these two.
	 */
	final String[] units = {"SI", "EN"};
	String unit;
	/**
	 * Used both ways: w = molRatio*pv/(p-pv) and pv = (w/molRatio)*p/(1+w/molRatio); e.g.
	 * p=1.01325, pv=0.02 gives w = 0.6219705*0.02/0.99325 ≈ 0.01252.
	 */
	final double molRatio=0.6219705;//0.622
	/**
	 * Picks the unit-label set in toString1; air.SI is a separate copy that only setUnit keeps
	 * equal to it.
	 */
	boolean SI;

	public wetair() {
		SI=true;
		air=new Gas1("air");
		steamTable=new steam();
		unit=units[0];
		air.mole=false;
	}

	public void setUnit(boolean SI){
		if(SI)this.unit=units[0]; else this.unit=units[1];
		this.SI=SI;
		this.steamTable.setUnit(SI);
		this.air.SI=SI;
	}

	/**
	 * Only the exact string "EN" selects English units; any other value, lowercase "en" included,
	 * selects SI, while the raw string is still passed to the steam table.
	 */
	public void setUnit(String unit){
		if(unit.equals("EN")){
			this.unit=units[1];
			this.SI=false;
			this.air.SI=false;
		} else{
			this.unit=units[0];
			this.SI=true;
			this.air.SI=true;
		}
		this.steamTable.setUnit(unit);
	}



	/**
	 * Same dispatch as property but without the wet-bulb slot; an unknown name returns the freshly
	 * allocated all-zero 14-slot array.
	 */
	public double[] property1(String name,double In1,double In2,double p){
		//[p, T, v, vapor, air, w, rh, dos, h, s]
		double On[]=new double[14];

		if(name.equals("tdb_twb")){On=tdb_twb(In1,In2,p);}
		else if(name.equals("tdb_rh")){On=tdb_rh(In1,In2,p);}
		else if(name.equals("w_rh")){On=w_rh(In1,In2,p);}
		else if(name.equals("w_h")){On=w_h(In1,In2,p); }
		else if(name.equals("tdb_dos")){On=tdb_dos(In1,In2,p);}
		else if(name.equals("tdb_w")){On=tdb_w(In1,In2,p);}
		else if(name.equals("tdb_pv")){On=tdb_pv(In1,In2,p);}
		else if(name.equals("tdb_tdew")){On=tdb_tdew(In1,In2,p);}
		else if(name.equals("tdb_h")){On=tdb_h(In1,In2,p);}
		return On;
	}
	/**
	 * Copies the 14 solver slots into a 15-slot array and fills slot 14 with the wet-bulb
	 * temperature.
	 */
	public double[] property(String name,double In1,double In2,double p){
		double On0[]=new double[14];
		double On[]=new double[15];

		if(name.equals("tdb_twb")){On0=tdb_twb(In1,In2,p);}
		else if(name.equals("tdb_rh")){On0=tdb_rh(In1,In2,p);}
		else if(name.equals("w_rh")){On0=w_rh(In1,In2,p);}
		else if(name.equals("w_h")){On0=w_h(In1,In2,p);}
		else if(name.equals("tdb_dos")){On0=tdb_dos(In1,In2,p);}
		else if(name.equals("tdb_w")){On0=tdb_w(In1,In2,p);}
		else if(name.equals("tdb_pv")){On0=tdb_pv(In1,In2,p);}
		else if(name.equals("tdb_tdew")){On0=tdb_tdew(In1,In2,p);}
		else if(name.equals("tdb_h")){On0=tdb_h(In1,In2,p);}

		for(int i=0;i<On0.length;i++) On[i]=On0[i];
		// For tdb_twb the input wet bulb is echoed, even when it was at or above tdb and the state
		// was treated as saturated; other inputs are solved from the result's tdb (slot 1) and w
		// (slot 5).
		if(name.equals("tdb_twb")) On[14]=In2; else{
			double w=On[5];
			double tdb=On[1];
			On[14]=twb(tdb,w,p);
		}

		return On;
	}

	/**
	 * Solves the adiabatic-saturation energy balance: w = (w_twb*hfg(twb) - (Δh_air(tdb) -
	 * Δh_air(twb))) / (h_v(tdb) - h_f(twb)), first with saturated vapour at tdb, then again with
	 * vapour at tdb and the pressure from that first estimate.
	 */
	public double[] tdb_twb(double tdb, double twb,double p){
		// tdb and twb in deg C (deg F for EN units)
		double[] On=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;

		// A wet bulb at or above the dry bulb is treated as saturated air.
		if(twb>=tdb) return tdb_rh(tdb,1.0,p);
		double[] p_T=steamTable.property("tx",twb,1);
		double p_sat=p_T[0];
		double h_sat=p_T[3];
		p_T=steamTable.property("tx",twb,0);
		double h0_sat=p_T[3];
		// Latent heat at the wet bulb: saturated-vapour minus saturated-liquid enthalpy.
		double deltahv_twb=h_sat-h0_sat;
		double w_twb=molRatio*p_sat/(p-p_sat);
		p_T=steamTable.property("tx",tdb,1);  // for tdb
		p_sat=p_T[0];
		double t_sat=p_T[1];
		h_sat=p_T[3];
		double[] h_dry_air=air.property((tdb+T0),p);
		// Reference state at T0, so dry-air enthalpy and entropy are measured from zero on the
		// user's temperature scale.
		double[] h_dry_air0=air.property(T0,p);
		double delta_h_dry_air=h_dry_air[3]-h_dry_air0[3];
		double delta_s_dry_air=h_dry_air[5]-h_dry_air0[5];
		h_dry_air=air.property((twb+T0),p);
		double delta_h_dry_air_Twb=h_dry_air[3]-h_dry_air0[3];
		double w1=(w_twb*deltahv_twb-(delta_h_dry_air-delta_h_dry_air_Twb))/(h_sat-h0_sat);

		double p_vap1=w1/molRatio*p/(1.+w1/molRatio);

		// Second pass: vapour enthalpy at tdb and the first-estimate vapour pressure replaces the
		// saturated value in the denominator.
		p_T=steamTable.property("tp",tdb,p_vap1);
		h_sat=p_T[3];
		double s_sat=p_T[5];

		double w2=(w_twb*deltahv_twb-(delta_h_dry_air-delta_h_dry_air_Twb))/(h_sat-h0_sat);

		double p_vap2=w2/molRatio*p/(1.+w2/molRatio);
		double p_air2=p-p_vap2;

		p_T=steamTable.property("tp",tdb,p_vap2);
		h_sat=p_T[3];
		s_sat=p_T[5];
		p_T=steamTable.property("px",p_vap2,1);
		double ts2=p_T[1];
		// p_sat still holds the saturation pressure at tdb from the earlier lookup, so rh2 and ds
		// are relative to saturation at the dry bulb.
		double rh2=p_vap2/p_sat;
		double ds=w2/(molRatio*p_sat/(p-p_sat));

		double h_mix=delta_h_dry_air+w2*h_sat;
		double s_mix=delta_s_dry_air+w2*s_sat;


		On[0]=p;
		// Slot 1 is the temperature returned by the steam-table lookup at tdb, and slot 2 is the
		// air volume there at the air partial pressure.
		On[1]=t_sat;
		On[2]=air.property(t_sat+T0,p_air2)[2];
		On[3]=p_vap2;
		On[4]=p_air2;
		On[5]=w2;
		On[6]=rh2;
		On[7]=ds;
		On[8]=h_mix;
		On[9]=s_mix;
		On[10]=ts2;
		On[11]=delta_h_dry_air;
		On[12]=h_sat;
		On[13]=w2*h_sat;

		return On;
	}

	/**
	 * Residual of the adiabatic-saturation balance: enthalpy of the given air plus the added
	 * liquid (w_sat(trial)-w)*h_f(trial) minus enthalpy of saturated air at the trial; it is zero
	 * at the wet bulb.
	 */
	public double f_twb(double tdb,double w,double p,double trial_twb){
//		tdb & twb trial are in deg C; p is in bar; humidity w is in Kg_water/Kg_dry_air

		double[] On0=tdb_w(tdb,w,p);
		double h_mix=On0[8];
		double w_mix=On0[5];
		On0= tdb_rh(trial_twb,1,p);// trial_twb
		double h_sat=steamTable.property("tx",trial_twb,0)[3];
		double h_mix_prime=On0[8];
		double w_sat_prime=On0[5];

		double Y=h_mix+(w_sat_prime-w_mix)*h_sat-h_mix_prime;
		return Y;
	}
	/**
	 * Brackets the root of f_twb between tcl and th = tdb and refines it by false position for at
	 * most 10 steps or until |f| ≤ 0.0001; after 10 steps the last trial is returned even if not
	 * converged.
	 */
	public double twb(double tdb,double w,double p){
// tdb & twb in deg C; p is bar; humidity w is in Kg_water/Kg_dry_air

		double tcl=tdb_w(tdb,w,p)[7];
		double th=tdb;
		int i=0;
		int maxiterations=10;
		double err=0.0001;
		// ff2 and ff1 hold the residual at the high and low ends of the bracket.
		double ff2=f_twb(tdb,w,p,th);
		double ff1=f_twb(tdb,w,p,tcl);
		double ttrial=0;
		double ff3=1;

		// false-position search for the root of f_twb
		while(Math.abs(ff3)>err&&i<maxiterations){
			i=i+1;
			// When tcl+th is zero ttrial keeps its previous value (0.0 on the first pass).
			if(tcl+th!=0)
				ttrial=th-ff2*(tcl-th)/(ff1-ff2);

			ff3=f_twb(tdb,w,p,ttrial);
			// Compares signs via f/|f|; a trial with the same sign as the low end replaces the low
			// end, otherwise it replaces the high end.
			if((int)(ff1/Math.abs(ff1))==(int)(ff3/Math.abs(ff3))){
				tcl=ttrial;
				ff1=ff3;
			} else{
				th=ttrial;
				ff2=ff3;
			}
			if(ff1*ff3<0)
				th=ttrial;
			else if(ff1*ff3!=0)
				tcl=ttrial;
		}

		return ttrial;
	}



	/**
	 * pv = rh*ps(tdb), w = molRatio*pv/(p-pv) and ds = w/ws; e.g. ps=0.04, pv=0.02, p=1.01325
	 * gives ws ≈ 0.02556, w ≈ 0.01252, ds ≈ 0.49.
	 */
	public double[] tdb_rh(double tdb, double rh, double p){
//	   p is bar; tdb in deg C.
		double On[]=new double[14],T0;
		if(this.air.SI) T0=273.15; else T0=459.67;


		double[] p_sat=steamTable.property("tx",tdb,1);
		double ps=p_sat[0];
		double pwv=rh*ps;
		// Slot 10 is the saturation temperature at the vapour pressure, which is the dew point.
		double[] p_T=steamTable.property("px",pwv,1);

		double ts2=p_T[1];
		double ws=molRatio*ps/(p-ps);
		double w=molRatio*pwv/(p-pwv);

		// Near saturation the saturated-vapour row is reused instead of a temperature-pressure
		// lookup at the saturation pressure itself.
		if(rh>0.9999) p_T=p_sat;

		else
			p_T=steamTable.property("tp",tdb,pwv);

		double paz=p-pwv;

		// Unlike the other tdb solvers, dry-air enthalpy and entropy here are taken at the air
		// partial pressure, not at total pressure.
		double[] it_air_hat=air.property(tdb+T0,paz);
		double[] it_air_hat0=air.property(T0,paz);
		double h_air=it_air_hat[3]-it_air_hat0[3];
		double delta_s_air=it_air_hat[5]-it_air_hat0[5];

		double ds=w/ws;
		double s_v=p_T[5];

		double h_v_hat=p_T[3];
		double h_w=h_air+w*h_v_hat;
		double s_w=delta_s_air+w*s_v;



		On[0]=p;
		On[1]=tdb;
		On[2]=it_air_hat[2];
		On[3]=pwv;
		On[4]=paz;
		On[5]=w;//kg water vapor/kg dry air
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=h_air;
		On[12]=h_v_hat;
		On[13]=w*h_v_hat;

		return On;
	}



	/**
	 * Gets pv from w, the saturation pressure as pv/rh, and tdb as the saturation temperature at
	 * that pressure; rh of 0 makes ps2_hat infinite.
	 */
	public double[] w_rh(double w, double rh, double p){
//	   p is the pressure in bar; the first input is the humidity ratio w, rh is the relative humidity.
//	   On=[p, tdb, v, vap, air, w, RH, ds, h]     h =kJ/kg dry air
		double On[]=new double[14],T0;
		if(this.air.SI) T0=273.15; else T0=459.67;

		double pw_hat=w/molRatio*p/(1.+w/molRatio);
		double ps2_hat=pw_hat/rh;



		double[] p_T=steamTable.property("px",ps2_hat,1);

		double tdb_hat=p_T[1];
		double[] p_T1=steamTable.property("tp",tdb_hat,pw_hat);
		double h_v_hat=p_T1[3];
		double s_v_hat=p_T1[5];
		p_T=steamTable.property("px",pw_hat,1);

		double ts2=p_T[1];
		double ws=molRatio*ps2_hat/(p-ps2_hat);
		double paz=p-pw_hat;

		double[] it_air_hat=air.property(tdb_hat+T0,paz);
		double[] it_air_hat0=air.property(T0,paz);
		double h_air=it_air_hat[3]-it_air_hat0[3];
		double delta_s_air=it_air_hat[5]-it_air_hat0[5];


		double ds=w/ws;
		double h_w=h_air+w*h_v_hat;

		double s_w=delta_s_air+w*s_v_hat;


		On[0]=p;
		On[1]=tdb_hat;
		On[2]=it_air_hat[2];
		On[3]=pw_hat;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=h_air;
		On[12]=h_v_hat;
		On[13]=w*h_v_hat;

		return On;
	}



	/**
	 * Solves tdb from w and mixture enthalpy h = cp*t + w*h_v(t), with h_v linearised as h_v1 +
	 * m*(t - t_ref), so t = (h - w*h_v1 + m*t_ref*w)/(cp + w*m); t_ref is first the dew point,
	 * then the first estimate.
	 */
	public double[] w_h(double w, double h, double p){
		double[] On=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double pw;
		double t;


		// Dry air: a first guess t = h/1.005, then t = h/cp with cp read at that guess; enthalpy
		// and entropy stay at the guess temperature.
		if(w==0){
			pw=0;
			double paz=p;
			t=h/1.005;

			double[] it_air_hat=air.property(t+T0,paz);
			double[] it_air_hat0=air.property(T0,paz);

			double cp_air=it_air_hat[9];
			t=h/cp_air;

			double tdb_hat=t;
			double h_air=it_air_hat[3]-it_air_hat0[3];

			double s_air=it_air_hat[5]-it_air_hat0[5];

			On[0]=p;
			On[1]=tdb_hat;
			On[2]=it_air_hat[2];
			On[3]=pw;
			On[4]=paz;
			On[5]=w;
			On[6]=0;
			On[7]=0;
			On[8]=h;
			On[9]=s_air;
			On[10]=tdb_hat;

			On[11]=h_air;
			On[12]=0;
			On[13]=0;
			return On;


		}
		pw=w/molRatio*p/(1.+w/molRatio);
		double paz=p-pw;

		double[] p_T=steamTable.property("px",pw,1);

		double toG=p_T[1];
		// Intermediate temperatures are printed to standard output on every non-dry call.
		System.out.println("to = "+toG);
		double t1=toG+.1;
		double h_v1=p_T[3];
		double[] it_air_hat=air.property(toG+T0,paz);
		double[] it_air_hat0=air.property(T0,paz);
		double cp_air=it_air_hat[9];
		double[] it_v_hat=steamTable.property("tx",t1,1);
		double h_v=it_v_hat[3];
		// Forward-difference slope of saturated-vapour enthalpy over 0.1 degree.
		double m=(h_v-h_v1)/0.1;
		t=(h-w*h_v1+m*toG*w)/(cp_air+w*m);

		// cp, dry-air enthalpy, entropy and slot 2 volume come from this first estimate, not from
		// the final t.
		it_air_hat=air.property((t+T0),paz);
		double cp_air1=it_air_hat[9];


		double[] iter_t_hat=steamTable.property("tx",t,1);
		double t0=t;
		h_v=iter_t_hat[3];
		System.out.println("t0=t"+t0);


		double t11=t+0.1;
		double h_v2=steamTable.property("tx",t11,1)[3];
		double m1=(h_v2-h_v)/0.1;
		// Second linearisation around the first estimate; no further iteration follows.
		t=(h-w*h_v+m1*t*w)/(cp_air1+w*m1);
		System.out.println("t last correction ="+t);
		double tdb_hat=t;

		double h_air=it_air_hat[3]-it_air_hat0[3];


		double s_air=it_air_hat[5]-it_air_hat0[5];

		iter_t_hat=steamTable.property("tp",tdb_hat,pw);

		double h_v11=iter_t_hat[3];
		double s_v1=iter_t_hat[5];
		p_T=steamTable.property("px",pw,1);
		double ts2=p_T[1];
			double[] t_hat=steamTable.property("tx",tdb_hat,1.);
		double ps=t_hat[0];
		// rh and ds use the saturation pressure at the final tdb.
		double rh=pw/ps;


		double ds=w/(molRatio*ps/(p-ps));

		double s_mix=s_air+w*s_v1;

		On[0]=p;
		On[1]=tdb_hat;
		On[2]=it_air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		// Slot 8 echoes the input enthalpy rather than a recomputed value.
		On[8]=h;
		On[9]=s_mix;
		On[10]=ts2;

		On[11]=h_air;
		On[12]=h_v11;
		On[13]=w*h_v11;
		return On;

	}




	/**
	 * w = dos*ws(tdb); enthalpy and entropy use dry air at total pressure, while the slot 2 volume
	 * is read at the air partial pressure.
	 */
	public double[] tdb_dos(double tdb, double dos, double p){
//	  p is bar; tdb in deg C; dos is the degree of saturation
		double On[]=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double[] p_sat=steamTable.property("tx",tdb,1);
		double ps=p_sat[0];
		double ws=molRatio*ps/(p-ps);

		double whum=dos*ws;
		double pw=whum/molRatio*p/(1.+whum/molRatio);
		double ts2=steamTable.property("px",pw,1)[1];
		double[] tp1;
		// Near saturation the saturated-vapour row is reused, as in tdb_rh.
		if(dos>0.9999) tp1=p_sat;
		else tp1=steamTable.property("tp",tdb,pw);
		double h_v=tp1[3];

		double[] air_hat=air.property(tdb+T0,p);
		double[] air_hat0=air.property(T0,p);
		double delta_h_air=air_hat[3]-air_hat0[3];
		double delta_s_air=air_hat[5]-air_hat0[5];
		double rh=pw/ps;
		double ds=whum/ws;
		double h_w=delta_h_air+whum*h_v;
		double s_w=delta_s_air+whum*tp1[5];
		double paz=p-pw;
		air_hat=air.property(tdb+T0,paz);

		On[0]=p;
		On[1]=tdb;
		On[2]=air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=whum;
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=delta_h_air;
		On[12]=h_v;
		On[13]=whum*h_v;

		return On;

	}




	/**
	 * w above the saturated humidity at tdb is capped, so slot 5 may differ from the input.
	 */
	public double[] tdb_w(double tdb, double w,double p){
//	   p is bar; tdb in deg C
		double On[]=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double[] w1=tdb_rh(tdb,1.,p);
		double wsMax=w1[5];
		if(w>wsMax) w=wsMax;
		double ps=steamTable.property("tx",tdb,1.)[0];
		double pw=w/molRatio*p/(1.+w/molRatio);
		double rh=pw/ps;
		double ts2=steamTable.property("px",pw,1.)[1];
		double ws=molRatio*ps/(p-ps);
		double[]  tp1=steamTable.property("tp",tdb,pw);
		double h_v=tp1[3];
		double[] air_hat=air.property(tdb+T0,p);
		double[] air_hat0=air.property(T0,p);
		double delta_h_air=air_hat[3]-air_hat0[3];
		double delta_s_air=air_hat[5]-air_hat0[5];
		double ds=w/ws;
		double h_w=delta_h_air+w*h_v;
		double s_v=tp1[5];
		double s_w=delta_s_air+w*s_v;
		double paz=p-pw;
		air_hat=air.property(tdb+T0,paz);
		On[0]=p;
		On[1]=tdb;
		On[2]=air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=delta_h_air;
		On[12]=h_v;
		On[13]=w*h_v;

		return On;
	}



	/**
	 * Nothing bounds pw by the saturation pressure, so rh can exceed 1 and p-pw can reach zero.
	 */
	public double[] tdb_pv(double tdb, double pw, double p){
//	   p is bar; tdb in deg C; water vapor pressure pw
		double On[]=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double ps=steamTable.property("tx",tdb,1.)[0];
		double w=molRatio*pw/(p-pw);

		double ts2=steamTable.property("px",pw,1.)[1];
		double rh=pw/ps;

		double ws=molRatio*ps/(p-ps);
		double[]  tp1=steamTable.property("tp",tdb,pw);
		double h_v=tp1[3];
		double[] air_hat=air.property(tdb+T0,p);
		double[] air_hat0=air.property(T0,p);
		double delta_h_air=air_hat[3]-air_hat0[3];
		double delta_s_air=air_hat[5]-air_hat0[5];
		double ds=w/ws;
		double h_w=delta_h_air+w*h_v;
		double s_v=tp1[5];
		double s_w=delta_s_air+w*s_v;
		double paz=p-pw;
		air_hat=air.property(tdb+T0,paz);

		On[0]=p;
		On[1]=tdb;
		On[2]=air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=delta_h_air;
		On[12]=h_v;
		On[13]=w*h_v;

		return On;

	}



	/**
	 * The vapour pressure is the saturation pressure at tdew, and slot 10 echoes tdew instead of a
	 * lookup.
	 */
	public double[] tdb_tdew(double tdb, double tdew, double p){
//	 press is bar;  tdb  is dry bulb in Celsius, tdew is dew temperature in Celsius;
		double On[]=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double ps=steamTable.property("tx",tdb,1.)[0];
		double[] tx1=steamTable.property("tx",tdew,1.);
		double pw=tx1[0];
		double w=molRatio*pw/(p-pw);

		double rh=pw/ps;
		double ws=molRatio*ps/(p-ps);

		double[]  tp1=steamTable.property("tp",tdb,pw);
		double[] air_hat=air.property(tdb+T0,p);
		double[] air_hat0=air.property(T0,p);
		double delta_h_air=air_hat[3]-air_hat0[3];
		double delta_s_air=air_hat[5]-air_hat0[5];
		double ds=w/ws;
		double h_v=tp1[3];
		double h_w=delta_h_air+w*h_v;
		double s_v=tp1[5];
		double s_w=delta_s_air+w*s_v;
		double paz=p-pw;
		air_hat=air.property(tdb+T0,paz);

		On[0]=p;
		On[1]=tdb;
		On[2]=air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		On[8]=h_w;
		On[9]=s_w;
		On[10]=tdew;

		On[11]=delta_h_air;
		On[12]=h_v;
		On[13]=w*h_v;

		return On;
	}




	/**
	 * w comes in one pass from (h - Δh_air)/h_v with saturated-vapour enthalpy at tdb; slots 12
	 * and 13 then use vapour at pv, so slot 8 (the input h) need not equal slot 11 plus slot 13.
	 */
	public double[] tdb_h( double tdb,double h,double p){
//	   p is bar; tdb in deg C; enthalpy h is in KJ/Kg of dry air

		double On[]=new double[14];
		double T0;
		if(this.air.SI) T0=273.15; else T0=459.67;
		double[] tp1=steamTable.property("tx",tdb,1.);
		double h_v=tp1[3];
		double ps=tp1[0];
		double[] air_hat=air.property((tdb+T0),p);
		double[] air_hat0=air.property(T0,p);
		double delta_h_air=air_hat[3]-air_hat0[3];
		double delta_s_air=air_hat[5]-air_hat0[5];
		double w=(h-delta_h_air)/h_v;
		double pw=w/molRatio*p/(1.+w/molRatio);
		double ts2=steamTable.property("px",pw,1.)[1];
		double rh=pw/ps;
		double[] tp2=steamTable.property("tp",tdb,pw);
		double ds=w/(molRatio*ps/(p-ps));
		h_v=tp2[3];
		double s_w=delta_s_air+w*tp2[5];
		double paz=p-pw;
		air_hat=air.property(tdb+T0,paz);
//		[p,T,  v, vapor,air,w,rh,ds, h, s]
		On[0]=p;
		On[1]=tdb;
		On[2]=air_hat[2];
		On[3]=pw;
		On[4]=paz;
		On[5]=w;
		On[6]=rh;
		On[7]=ds;
		On[8]=h;
		On[9]=s_w;
		On[10]=ts2;

		On[11]=delta_h_air;
		On[12]=h_v;
		On[13]=w*h_v;

		return On;

	}

	/**
	 * Joins each row's label, value and unit, with one line per row.
	 */
	public String toString(String name,double In1,double In2,double p){
		String On="";
		String[][] On1=toString1( name, In1, In2, p);
		for(int i=0;i<On1.length;i++)
			On=On+On1[i][0]+On1[i][1]+On1[i][2]+"\n";
		return On;
	}
	/**
	 * Rows hold label, formatted value and unit; the unit set follows this.SI, and values come
	 * from property in slot order 0 to 14.
	 */
	public String[][] toString1(String name,double In1,double In2,double p){
		double[] On2=new double[15];
		String[][] On=new String[15][3];
		On[0][0]="P,_pressure_______________";
		On[1][0]="T,_dry_bulb_temperature______";
		On[2][0]="v,_dry_air_specific_vol_____";
		On[3][0]="Pv_water_vapor_pressure_____";
		On[4][0]="Pa_air_partial_pressure_____";
		On[5][0]="w,_humidity_ratio___________";
		On[6][0]="rh,relative_humidity________";
		On[7][0]="dos,degree_of_saturat______";
		On[8][0]="h_enthalpy_________________";
		On[9][0]="s,_enthropy________________";
		On[10][0]="tdew,dew_point_temperat.___";
		On[11][0]="ha,_par_air_vap_enthalpy___";
		On[12][0]="hv,_par_water_vap_enthalpy____";
		On[13][0]="hv*w,_latent_enthalpy_____";
		On[14][0]="T_wet_bulb_temperature______";

		if(this.SI){
			On[0][2]="_bar______________________";
			On[1][2]="_deg_C____________________";
			On[2][2]="_m^3/kg___________________";
			On[3][2]="_bar______________________";
			On[4][2]="_bar______________________";
			On[5][2]="_kg_vapor/kg_dry_air______";
			On[6][2]="__________________________";
			On[7][2]="__________________________";
			On[8][2]="_KJ/kg_dry_air____________";
			On[9][2]="_KJ/kg_dry_air_K__________";
			On[10][2]="_deg_C____________________";
			On[11][2]="_KJ/kg_dry_air____________";
			On[12][2]="_KJ/kg_dry_air____________";
			On[13][2]="_KJ/kg_dry_air____________";
			On[14][2]="_deg_C____________________";
		} else{
			On[0][2]=" lbf/in^2, psia      ";
			On[1][2]=" deg F               ";
			On[2][2]=" ft^3/lbmass dry air ";
			On[3][2]=" lbf/in^2, psia      ";
			On[4][2]=" lbf/in^2, psia      ";
			On[5][2]=" lbm vapor/lbm dry air ";
			On[6][2]="   ";
			On[7][2]="   ";
			On[8][2]=" BTU/lbmole dry air   ";
			On[9][2]=" BTU/lbmole dry air R ";
			On[10][2]="deg F";
			On[11][2]=" BTU/lbmole dry air   ";
			On[12][2]=" BTU/lbmole dry air   ";
			On[13][2]=" BTU/lbmole dry air   ";
			On[14][2]=" deg F               ";
		}
		On2=property(name,In1,In2,p);

		for(int i=0;i<On.length;i++){
			// Each value has 14 decimals in a 23-character field, so any number needing more than
			// 23 characters shows as dashes.
			On[i][1]=toString(On2[i],23,14);
		}


		return On;
	}

	/**
	 * US-locale format with exactly dec decimals and no grouping, left-padded to width; too long
	 * becomes width dashes, e.g. 12.5 with width 8 and dec 2 gives "   12.50", while 123456.789
	 * gives "--------".
	 */
	public static String toString(double In,int width,int dec) {
		NumberFormat c= NumberFormat.getInstance(Locale.US);
		String On="";
		c.setMaximumFractionDigits(dec);
		c.setMinimumFractionDigits(dec);
		c.setGroupingUsed(false);
		On=c.format(In);
		while(On.length()<width)
			On=" "+On;
		if(On.length()>width){
			On="";
			for(int i=0;i<width;i++)
				On=On+"-";
		}
		return On;
	}

}
