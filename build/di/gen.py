import os
GEN=os.path.dirname(os.path.abspath(__file__))
ROOTDIR=os.path.abspath(os.path.join(GEN,'..','..'))
OUT=os.environ.get('DI_OUT','/tmp/di-gen'); os.makedirs(OUT,exist_ok=True)
exec(open(GEN+'/index.py').read())
import json
d=json.load(open(OUT+'/scan.json')); inj=d['inj']; fac=d['fac']
MODP='com.prilenia.ui8.dagger.modules.'
mods=['AppRxSchedulersModule','AppStateModule','AppUseCaseModule','ConnectivityModule','DataSourceModule','DeviceModule','NmaModule','RepositoryModule','StorageModule','UnitStateModule']
sub={'WizardModule':'wizard','AddControllerModule':'addController'}
prov={}  # type -> (modfield, method, params)
for mname in mods+list(sub):
  p=files[MODP+mname]; s=open(p).read(); pkg,imp,wild=imports(s)
  for m in re.finditer(r'public (?:final )?([\w.<>, ?]+?) (\w+)\(([^)]*)\)\s*\{',s):
    rt=restype(m.group(1),pkg,imp,wild); 
    if m.group(2)==mname: continue
    ps=[restype(re.sub(r'^final\s+','',x.strip()).rsplit(' ',1)[0],pkg,imp,wild) for x in m.group(3).split(',') if x.strip()]
    mf=sub.get(mname, mname[0].lower()+mname[1:])
    if rt in prov: print('DUP provider',rt,prov[rt][:2],mf,m.group(2))
    prov.setdefault(rt,(mf,m.group(2),ps,mname))
json.dump(prov,open(OUT+'/prov.json','w'),indent=0)
for k,v in prov.items(): print(k,v[:2],v[2])
print('---- unresolved types in modules')
allt=set()
for k,v in prov.items():
  allt.add(k); allt.update(v[2])
for t in sorted(allt):
  base=re.sub(r'<.*','',t)
  if base not in files and not base.startswith(('android.','java.','io.reactivex')):
    n=base.split('.')[-1]; print(t,'->',classes.get(n))
print('---- factory aliases')
byname={(v[3],v[1]):k for k,v in prov.items()}
for p in glob.glob(ROOT+'/com/prilenia/ui8/dagger/modules/*Factory*.java')+glob.glob(ROOT+'/com/prilenia/ui8/devices/mms/*Factory.java'):
  s=open(p).read(); pkg,imp,wild=imports(s)
  m=re.search(r'implements\s+(?:dagger\.internal\.)?Factory<([\w.<>]+)>',s)
  mm=re.search(r'private final (\w+Module) module;',s)
  c=re.search(r'module\.(\w+)\(',s)
  if m and mm and c:
    t=restype(m.group(1),pkg,imp,wild); key=(mm.group(1),c.group(1))
    if key in byname and t!=byname[key]:
      print(t,'==',byname[key], key)
      if t not in prov: prov[t]=prov[byname[key]]
json.dump(prov,open(OUT+'/prov.json','w'),indent=0)
