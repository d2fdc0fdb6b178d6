import os
GEN=os.path.dirname(os.path.abspath(__file__))
ROOTDIR=os.path.abspath(os.path.join(GEN,'..','..'))
OUT=os.environ.get('DI_OUT','/tmp/di-gen'); os.makedirs(OUT,exist_ok=True)
exec(open(GEN+'/index.py').read())
import json,sys
exec(open(GEN+'/ctorlib.py').read())
d=json.load(open(OUT+'/scan.json')); inj=d['inj']; fac=d['fac']
prov=json.load(open(OUT+'/prov.json'))
DI='com.prilenia.ui8.di.component.'
def parse_iface(n):
  p=files[DI+n]; s=open(p).read(); pkg,imp,wild=imports(s)
  out=[]
  for m in re.finditer(r'^\s+([\w.<>]+)\s+(\w+)\(\s*(?:final\s+)?([\w.<>]*)\s*(\w*)\s*\);',s,re.M):
    rt=restype(m.group(1),pkg,imp,wild); pt=restype(m.group(3),pkg,imp,wild) if m.group(3) else None
    out.append((rt,m.group(2),pt,m.group(4)))
  return out
unres=set(); noinj=[]
SUB={'wizard':'WizardModule','addController':'AddControllerModule'}
def expr(t,ctx,depth=0):
  t=t.strip()
  if depth>25: unres.add('DEEP '+t); return 'null'
  if t.startswith('javax.inject.Provider<'):
    return '() -> '+expr(t[len('javax.inject.Provider<'):-1],ctx,depth+1)
  if t.startswith('dagger.Lazy<'):
    inner=t[len('dagger.Lazy<'):-1]
    return 'dagger.internal.DoubleCheck.lazy((javax.inject.Provider<%s>) () -> %s)'%(inner,expr(inner,ctx,depth+1))
  if t.startswith('dagger.android.DispatchingAndroidInjector'): return 'getDispatchingAndroidInjector()'
  if t=='android.media.AudioManager': return '(android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE)'
  if t=='android.bluetooth.BluetoothManager': return '(android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)'
  if t in ('android.app.Application',): return 'application'
  if t in ('android.content.Context',): return 'context'
  if t in ('android.content.res.Resources',): return 'resources'
  if t in prov:
    mf=prov[t][0]
    if mf in SUB and ctx!=mf: unres.add('SUBSCOPE %s in %s'%(t,ctx))
    return '%s()'%getter(t)
  if t in fac:
    f,ps=fac[t]; return '%s.newInstance(%s)'%(f,', '.join(expr(x,ctx,depth+1) for x in ps))
  base=re.sub(r'<.*','',t)
  ps=ctor_params(base)
  if ps is not None:
    g='<>' if '<' in t else ''
    return 'new %s%s(%s)'%(base,g,', '.join(expr(x,ctx,depth+1) for x in ps))
  unres.add(t); return 'unbound%s()'%ubn(t)
getters={}
def ubn(t):
  a=t.split('.'); return ''.join(x[0].upper()+x[1:] for x in a[-3:])
def getter(t):
  base=re.sub(r'<.*','',t).split('.')
  n='get'+base[-1]
  if t not in getters:
    if n in getters.values(): n='get'+base[-2][0].upper()+base[-2][1:]+base[-1]
    if n in getters.values(): n=n+str(len(getters))
    getters[t]=n
  return getters[t]
def body(pt,var,ctx):
  lines=[]
  if pt=='com.prilenia.application.HomeAutomationApplication':
    return ['        %s.setAndroidInjector(getDispatchingAndroidInjector());'%var]
  if pt not in inj: noinj.append(pt); return ['        // '+pt.split('.')[-1]+' has no injected members.']
  for f,meth,dt in inj[pt]:
    lines.append('        %s.%s(%s, %s);'%(f,meth,var,expr(dt,ctx)))
  return lines
out=[]
def methods(iface,ctx,ind):
  res=[]
  for rt,name,pt,var in parse_iface(iface):
    if name=='build': continue
    if pt and rt=='void':
      res.append('    @Override\n    public void %s(%s %s) {'%(name,pt,var)); res+=body(pt,var,ctx); res.append('    }\n')
    elif rt==DI+'ScreenInjector':
      res.append('    @Override\n    public %s %s(%s %s) {\n        return new WizardInjector(%s);\n    }\n'%(rt,name,pt,var,var))
    elif rt==DI+'AddControllerInjector':
      res.append('    @Override\n    public %s %s(%s %s) {\n        return new AddControllerComponent(%s);\n    }\n'%(rt,name,pt,var,var))
    elif rt==DI+'SetupLocationInjector':
      res.append('    @Override\n    public %s %s() {\n        return new SetupLocationComponent();\n    }\n'%(rt,name))
    else:
      res.append('    @Override\n    public %s %s() {\n        return %s;\n    }\n'%(rt,name,expr(rt,ctx)))
  return [('    '*ind)+l.replace('\n','\n'+'    '*ind) if ind else l for l in res]
app=methods('AppComponent','app',0)
wiz=methods('ScreenInjector','wizard',1)
add=methods('AddControllerInjector','addController',1)
loc=methods('SetupLocationInjector','app',1)
exec(open(GEN+'/andr.py').read())
# getters
gl=[]; wl=[]; al=[]
done=set()
while True:
  new=[t for t in list(getters) if t not in done]
  if not new: break
  for t in new:
    done.add(t)
    mf,meth,ps,mname=prov[t]; ctx='app' if mf not in SUB else mf
    args=', '.join(expr(x,ctx) for x in ps)
    fld=getters[t][3:]; fld=fld[0].lower()+fld[1:]
    txt=['    private %s %s;\n'%(t,fld),'    private synchronized %s %s() {\n        if (%s == null) {\n            %s = %s.%s(%s);\n        }\n        return %s;\n    }\n'%(t,getters[t],fld,fld,mf,meth,args,fld)]
    (gl if ctx=='app' else wl if ctx=='wizard' else al).append(txt)
unb=[('    /** No module, factory or constructor binds %s yet: the class is missing (see the report). */\n    private %s unbound%s() {\n        throw new UnsupportedOperationException("%s is not bound");\n    }\n'%(t.split('.')[-1],t,ubn(t),t.split('.')[-1])) for t in sorted(unres)]
json.dump({'andr':andr,'unb':unb,'app':app,'wiz':wiz,'add':add,'loc':loc,'gl':gl,'wl':wl,'al':al},open(OUT+'/parts.json','w'))
print('UNRESOLVED:'); [print(' ',u) for u in sorted(unres)]
print('NO INJECTOR:'); [print(' ',u) for u in noinj]
